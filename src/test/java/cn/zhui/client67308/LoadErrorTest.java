/*
 * Checks that a failed home load shows an error dialog whose positive button retries: the server
 * is made to fail, the message is checked, the server is restored, and the retry must bring up the
 * home body.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoadErrorTest extends AppTestBase {

	@Test
	public void aFailedHomeLoadOffersARetryThatLoadsAgain() throws Exception {
		// With no home payload the test expects the load to fail with a message starting with HTTP
		// 500.
		server.home = null;
		main activity = startMain(server.login("demo"));
		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.startsWith("Loading failed: HTTP 500"));
		server.reset();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(() -> activity.findViewById(R.id.home_body).getVisibility() == View.VISIBLE);
	}

	private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog);
	}
}
