/*
 * Checks that the status strip shows Loading... while a form screen waits for the server, and
 * hides once the form arrives.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.StatusLayout;

public class StatusLayoutTest extends AppTestBase {

	static StatusLayout strip(BaseActivity screen) {
		// The strip is reached from its label, because the StatusLayout is the label's
		// grandparent.
		return (StatusLayout) screen.findViewById(R.id.status_label).getParent().getParent();
	}

	@Test
	public void theStripShowsWhileTheFormLoadsAndGoesAfter() {
		Intent intent = ActionViewTest.formIntent(startHome(), 41);
		BaseActivity screen;
		// The server answers nothing while the test holds it, so the form stays loading.
		synchronized (server) {
			screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
			assertEquals(View.VISIBLE, strip(screen).getVisibility());
			assertEquals("Loading...", strip(screen).label.getText().toString());
		}
		// Leaving the synchronized block lets the server answer. The strip must then turn GONE and
		// the form's checkbox text appear.
		waitFor(() -> strip(screen).getVisibility() == View.GONE);
		assertTrue(texts(screen.getWindow().getDecorView()).contains("Send me news"));
	}
}
