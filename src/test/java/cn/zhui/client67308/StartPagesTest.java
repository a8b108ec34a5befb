/*
 * Checks that start pages named in the home data open after the home screen. A single StartPage
 * object arrives as the started intent's ModulePage. A StartPages array instead starts a
 * BaseActivity whose tabs list each page and show the chosen one in a web view.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client67308.view.ModulePageView;
import unnamed.InnerItem;
import unnamed.ModulePage;

public class StartPagesTest extends AppTestBase {

	@Test
	public void aStartPageOpensAfterTheHome() throws Exception {
		// Reuses the second home item (index 1) as the only start page; the assertion below
		// expects its title to be About.
		server.home.put("StartPage", server.home.getJSONArray("Items").getJSONObject(1));
		main activity = startHome();
		Intent intent = waitForStarted(activity);
		assertEquals("About", ((ModulePage) intent.getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void aGroupOfStartPagesOpensAsTabs() throws Exception {
		JSONArray items = server.home.getJSONArray("Items");
		// Items 0 and 1 become two start pages, so the tab strip must read News then About, in
		// that order.
		server.home.put("StartPages", new JSONArray().put(items.get(0)).put(items.get(1)));
		main activity = startHome();
		Intent intent = waitForStarted(activity);
		assertTrue(((InnerItem) intent.getSerializableExtra("InnerItem")).inner);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.tabs);
		assertEquals("[News, About]", texts(tabs).toString());
		click(tabs.getChildAt(1));
		waitFor(() -> BaseActivity.getContainer(screen).getChildCount() == 1);
		ModulePageView page = (ModulePageView) BaseActivity.getContainer(screen).getChildAt(0);
		// The page view's third child (index 2) is taken as its WebView, and the HTML it last
		// loaded must contain the About page.
		assertTrue(shadowOf((WebView) page.getChildAt(2)).getLastLoadDataWithBaseURL().data.contains("About"));
	}
}
