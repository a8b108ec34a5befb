package cn.zhui.client67308;

import static cn.zhui.client67308.StatusLayoutTest.strip;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BatchProgressTaskTest extends AppTestBase {

	@Test
	public void theStripSlidesUpByItsWholeHeight() {
		Intent intent = ActionViewTest.formIntent(startHome(), 41);
		BaseActivity screen;
		// The form waits for the server while the test holds it, so the strip is laid out first.
		synchronized (server) {
			screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
			waitFor(() -> strip(screen).getHeight() > 0);
		}
		waitFor(() -> strip(screen).getVisibility() == View.GONE);
		assertEquals(-strip(screen).getHeight(), strip(screen).getTranslationY(), 0);
	}
}
