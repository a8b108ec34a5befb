/*
 * Covers three ways the home screen comes up. With a stored login, the grid loads at once. Without
 * one, a prompt leads to LoginActivity, and handing its result back shows the home body. With
 * auto-registration, a new username and the login string are stored, and the server must know that
 * user.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Api;
import unnamed.AutoRegisterRunnable;
import unnamed.StartupMonitor;

public class StartupTest extends AppTestBase {

	@Test
	public void storedLoginLoadsTheHomeGrid() {
		main activity = startHome();
		// Five grid entries and a hidden loading panel show that the home data arrived and loading
		// ended.
		assertEquals(5, main.getGridView(activity).getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.loading_panel).getVisibility());
		assertTrue(texts(activity.findViewById(R.id.home_root)).contains("News"));
	}

	@Test
	public void withoutLoginThePromptLeadsToLoginAndTheHome() {
		// With an empty login string, main must show the prompt dialog instead of loading the
		// grid.
		main activity = startMain("");
		AlertDialog prompt = waitForDialog();
		click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
		// Main asks for request code 1 when it starts LoginActivity. Robolectric does not carry
		// results between activities on its own, so the login's result code is handed back with
		// receiveResult below.
		assertEquals(1, started.requestCode);

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("demo");
		((EditText) login.findViewById(R.id.password)).setText("demo123");
		login.findViewById(R.id.loginBtn).performClick();
		waitFor(login::isFinishing);
		shadowOf(activity).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
		waitFor(() -> activity.findViewById(R.id.home_body).getVisibility() == View.VISIBLE);
	}

	@Test
	public void autoRegisterRegistersThenLoadsTheHome() {
		main activity = startMain("");
		waitForDialog();
		// The runnable is run directly on the test thread, with a StartupMonitor over the
		// activity, once the prompt is up, rather than through the prompt's buttons.
		new AutoRegisterRunnable(new StartupMonitor(activity)).run();
		waitFor(() -> activity.findViewById(R.id.home_body).getVisibility() == View.VISIBLE);
		String name = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		assertTrue(server.hasUser(name));
		// The stored loginstr must equal Api.loginString as it stands after the registration.
		assertEquals(Api.loginString, activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
	}
}
