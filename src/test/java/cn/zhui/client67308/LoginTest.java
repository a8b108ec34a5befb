/*
 * Drives the login screen through its button and checks three outcomes: a good login finishes with
 * RESULT_OK and saves the login string and user name in the "login" preferences, a wrong password
 * keeps the screen open and toasts the server's message, and a blank field sends nothing.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.Api;

public class LoginTest extends AppTestBase {

	/**
	 * Builds a fresh login screen with the isExtends extra, types both fields and taps the login
	 * button; each caller then waits for its own outcome.
	 */
	private LoginActivity fill(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("isExtends", true)).setup().get();
		((EditText) login.findViewById(R.id.username)).setText(name);
		((EditText) login.findViewById(R.id.password)).setText(password);
		click(login.findViewById(R.id.loginBtn));
		return login;
	}

	@Test
	public void successStoresTheLoginString() {
		LoginActivity login = fill("demo", "demo123");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(Api.loginString, login.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
		assertEquals("demo", login.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		LoginActivity login = fill("demo", "wrong");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void anEmptyFieldSendsNothing() throws Exception {
		// A password of two spaces is expected to count as empty.
		LoginActivity login = fill("demo", "  ");
		// Sleeping first gives any background request time to answer, so a late toast or finish
		// would still be caught by the checks below.
		Thread.sleep(300);
		waitFor(() -> true);
		assertFalse(login.isFinishing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
