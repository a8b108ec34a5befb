/*
 * Tests how the home screen shows each kind of content that the server's home reply selects.
 * DisplayMode 1 shows a list instead of the grid. Html is loaded into a WebView, and the body
 * stays hidden until the page reports it has finished. ModulePage replaces the content with a
 * module view on a bitmap background. Each test changes server.home before starting home, and the
 * splash test advances the main looper by two seconds.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

import cn.zhui.client67308.view.ModulePageView;

public class HomeContentTest extends AppTestBase {

	@Test
	public void displayModeOneShowsTheList() throws Exception {
		server.home.put("DisplayMode", 1);
		main activity = startHome();
		assertEquals(View.GONE, main.getGridView(activity).getVisibility());
		// All five home items appear as list rows.
		assertEquals(5, main.getListView(activity).getAdapter().getCount());
		assertTrue(texts(activity.findViewById(R.id.home_root)).contains("Latest news"));
	}

	@Test
	public void htmlIsShownOnceThePageHasLoaded() throws Exception {
		server.home.put("Html", "<p>Welcome</p>");
		main activity = startMain(server.login("demo"));
		android.webkit.WebView web = main.getWebView(activity);
		// The HTML goes in through loadDataWithBaseURL. The body stays hidden until the test
		// itself calls onPageFinished, which shows the body and hides the loading panel.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>Welcome</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertEquals(View.GONE, activity.findViewById(R.id.home_body).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, "");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_body).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.loading_panel).getVisibility());
	}

	@Test
	public void aModulePageIsShownOnItsBackground() throws Exception {
		server.home.put("ModulePage", new JSONObject().put("Page", "news"));
		main activity = startHome();
		View layout = main.getModuleLayout(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.home_content).getVisibility());
		assertTrue(((android.view.ViewGroup) layout).getChildAt(0) instanceof ModulePageView);
		// The background turns into a BitmapDrawable only after its image has loaded, so the test
		// waits for it.
		waitFor(() -> layout.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void theSplashFadesOut() {
		main activity = startHome();
		assertEquals(View.VISIBLE, main.getSplashView(activity).getVisibility());
		// Two seconds of main-looper time are enough for the splash to fade and be gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, main.getSplashView(activity).getVisibility());
	}
}
