/*
 * Fills RegActivity's name, password and email fields and taps register. A non-empty password
 * creates the user on the server, stores Api.loginString under loginstr in the login preferences
 * and finishes with RESULT_OK.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.Api;

public class RegisterTest extends AppTestBase {

	private RegActivity fill(String name, String password) {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		((EditText) reg.findViewById(R.id.username)).setText(name);
		((EditText) reg.findViewById(R.id.password)).setText(password);
		((EditText) reg.findViewById(R.id.email)).setText("new@example.com");
		click(reg.findViewById(R.id.regBtn));
		return reg;
	}

	@Test
	public void registrationCreatesTheUserAndLogsIn() {
		RegActivity reg = fill("newcomer", "secret");
		waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertTrue(server.hasUser("newcomer"));
		assertEquals(Api.loginString, reg.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
	}

	@Test
	public void anEmptyPasswordRegistersNobody() throws Exception {
		RegActivity reg = fill("nobody", "");
		// An empty password leaves nothing to wait for, so the test sleeps and runs one waitFor
		// pass before checking that the activity stayed open and no user was made.
		Thread.sleep(300);
		waitFor(() -> true);
		assertFalse(reg.isFinishing());
		assertFalse(server.hasUser("nobody"));
	}
}
