/*
 * Drives the account screens against the test server. The tests cover logging out from the info
 * screen, the four rows of the manage screen, and the user name and password forms. They check
 * toasts, the stored login preferences and Api.loginString. A test that needs a session calls
 * logIn first, which stores a fresh login string for the seeded user.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Api;

public class AccountTest extends AppTestBase {
	/**
	 * This is the same "login" preferences file the app keeps its loginstr and username entries
	 * in, so the tests can assert on what the screens store.
	 */
	private final SharedPreferences login = RuntimeEnvironment.getApplication()
			.getSharedPreferences("login", Context.MODE_PRIVATE);

	/** Logs the seeded user in, as a login stores it. */
	private void logIn() {
		// The string the server hands back for the seeded user goes into both Api.loginString and
		// the preferences, matching what a real login leaves behind.
		Api.loginString = server.login("demo");
		login.edit().putString("loginstr", Api.loginString).putString("username", "demo").commit();
	}

	@Test
	public void accountInfoLogsOutOrOffersLogin() {
		logIn();
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(texts(activity.getWindow().getDecorView()).contains("User name\uff1ademo"));
		// While logged in, the button asks for confirmation, and the positive button logs out.
		// After that both stores hold empty strings; the keys are not removed.
		click(activity.findViewById(R.id.userLogin));
		click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("", login.getString("loginstr", null));
		assertEquals("", Api.loginString);
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());

		// A fresh screen after the logout offers login instead, and its neutral button leads to
		// the registration screen.
		UserInfoActivity out = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		click(out.findViewById(R.id.userLogin));
		click(waitForDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
		assertEquals(RegActivity.class.getName(),
				shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		assertTrue(out.isFinishing());
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() {
		ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class)
				.setup().get();
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class,
				LoginActivity.class, UserInfoActivity.class };
		// Row i must start screens[i] with isExtends set. getNextStartedActivity takes the intent
		// off the queue, so each pass sees only its own row's start.
		for (int i = 0; i < 4; i++) {
			activity.listView.performItemClick(null, i, i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	/**
	 * Fills two fields, clicks the button and returns the first toast whose text differs from the
	 * one before the click. Resetting afterwards makes the next call's before value null, so two
	 * calls that give the same answer are still both detected.
	 */
	private static String submit(BaseActivity activity, int first, String firstText, int second,
			String secondText, int button) {
		((EditText) activity.findViewById(first)).setText(firstText);
		((EditText) activity.findViewById(second)).setText(secondText);
		String before = ShadowToast.getTextOfLatestToast();
		click(activity.findViewById(button));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null
				&& !ShadowToast.getTextOfLatestToast().equals(before));
		String toast = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return toast;
	}

	@Test
	public void changingTheUserNameShowsTheServersAnswerAndStoresTheNewLogin() {
		logIn();
		String old = Api.loginString;
		ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class)
				.setup().get();
		// An empty new name is refused on the client. A wrong password is refused by the server
		// and leaves the screen open, and only the third, valid try succeeds.
		assertEquals("Enter a new user name.", submit(activity, R.id.current_password, "demo123",
				R.id.new_username, "", R.id.username_submit));
		assertEquals("Wrong password.", submit(activity, R.id.current_password, "nope",
				R.id.new_username, "demo2", R.id.username_submit));
		assertFalse(activity.isFinishing());
		assertEquals("Your user name is changed.", submit(activity, R.id.current_password,
				"demo123", R.id.new_username, "demo2", R.id.username_submit));
		assertEquals("demo2", login.getString("username", ""));
		// A rename yields a new login string, which must be stored in both places.
		assertFalse(Api.loginString.equals(old));
		assertEquals(Api.loginString, login.getString("loginstr", ""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changingThePasswordShowsTheServersAnswer() {
		logIn();
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class)
				.setup().get();
		assertEquals("Wrong password.", submit(activity, R.id.old_password, "nope",
				R.id.new_password, "secret", R.id.password_submit));
		assertEquals("Your password is changed.", submit(activity, R.id.old_password, "demo123",
				R.id.new_password, "secret", R.id.password_submit));
		// lastForm holds the fields of the last request the server received.
		assertEquals("secret", server.lastForm.get("NewPassWord"));
		assertTrue(activity.isFinishing());
		// A second screen changes the password back, using secret as the old one. This proves the
		// server took the change.
		ChangePasswordActivity again = Robolectric.buildActivity(ChangePasswordActivity.class)
				.setup().get();
		assertEquals("Your password is changed.", submit(again, R.id.old_password, "secret",
				R.id.new_password, "demo123", R.id.password_submit));
	}
}
