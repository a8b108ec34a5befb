/*
 * Drives OptionListActivity under Robolectric and checks its rows, the activities and dialogs they
 * start, the update check and logout. Each test builds the activity through open with a chosen
 * intent and finds a row by its title text through row. It then clicks that row and reads the
 * started intent, the shown dialog or the latest toast. checkForUpdates and logOut wrap the
 * click-then-dialog sequences that several assertions repeat. Tests that need a signed-in user set
 * Api.loginString from server.login before the activity is opened.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.Api;

public class OptionsTest extends AppTestBase {

	/**
	 * setup() takes the activity through create, start and resume, so its list adapter is already
	 * filled when the activity is returned.
	 */
	private static OptionListActivity open(Intent intent) {
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	/** The row with that title, as the list shows it. */
	private static View row(OptionListActivity activity, String title) {
		// Each row view is built fresh from the adapter, so the lookup does not depend on which
		// rows the ListView has laid out. The first row whose title text matches exactly is
		// returned, and a missing title fails the test with an AssertionError naming it.
		ListAdapter adapter = activity.listView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, activity.listView);
			if (((TextView) row.findViewById(R.id.option_title)).getText().toString().equals(title)) {
				return row;
			}
		}
		throw new AssertionError("no row " + title);
	}

	/**
	 * The Robolectric shadow reports the resource id the drawable was created from, so the
	 * assertions compare resource ids rather than images.
	 */
	private static int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.option_icon)).getDrawable())
				.getCreatedFromResId();
	}

	@Test
	public void rowsShowTheirIconsAndTheAccountRowCanBeHidden() {
		// Without extras the list has seven rows and includes Manage account. With HideAccount set
		// it has six, one fewer, while the Check for updates and About icons stay the same.
		OptionListActivity all = open(new Intent());
		assertEquals(7, all.listView.getAdapter().getCount());
		assertEquals(R.drawable.icon_menu1, icon(row(all, "Manage account")));
		assertEquals(R.drawable.icon_menu2, icon(row(all, "Check for updates")));
		assertEquals(R.drawable.icon_menu6, icon(row(all, "About")));

		OptionListActivity hidden = open(new Intent().putExtra("HideAccount", true));
		assertEquals(6, hidden.listView.getAdapter().getCount());
		assertEquals(R.drawable.icon_menu0, icon(row(hidden, "Local settings")));
		assertEquals(R.drawable.icon_menu2, icon(row(hidden, "Check for updates")));
		assertEquals(R.drawable.icon_menu6, icon(row(hidden, "About")));
	}

	@Test
	public void rowsOpenSettingsAccountPayAndShare() {
		OptionListActivity activity = open(new Intent());
		click(row(activity, "Local settings"));
		assertEquals(LocalSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		click(row(activity, "Manage account"));
		// Manage account first asks for confirmation, and only the positive button leads to the
		// started intent, which must carry isExtends set to true.
		click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Intent account = shadowOf(activity).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), account.getComponent().getClassName());
		assertTrue(account.getBooleanExtra("isExtends", false));

		// The Pay row starts an activity whose serialized ActionItem has actionId 700 and
		// actionType 3, the same item PayTest reads when it opens the pay list from this row.
		click(row(activity, "Pay"));
		ActionItem pay = (ActionItem) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("ActionItem");
		assertEquals(700, pay.actionId);
		assertEquals(3, pay.actionType);

		// Share wraps the send intent in a chooser, so the shared text is read from the inner
		// intent stored under EXTRA_INTENT.
		click(row(activity, "Share the app"));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("Try this app http://app.vendor.example/m/s67308.aspx",
				((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * The dialog is dismissed before returning, so each later check starts with no dialog of its
	 * own still open.
	 */
	private static String checkForUpdates(OptionListActivity activity) {
		click(row(activity, "Check for updates"));
		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	@Test
	public void updateCheckShowsTheVersionsTheServersMessageOrTheError() throws Exception {
		// Three server states are tried in turn. The seeded update gives the version text, an
		// empty JSON object gives the no-update message, and null makes the request fail with HTTP
		// 500, whose error text is shown; after the failure the progress dialog must be closed.
		Api.loginString = server.login("demo");
		OptionListActivity activity = open(new Intent());
		assertEquals("Current version\uff1a1.0\nNew version\uff1a1.1\nNotes\uff1aFaster lists and a new menu.",
				checkForUpdates(activity));
		server.updates = new JSONObject();
		assertEquals("No update is available.", checkForUpdates(activity));
		server.updates = null;
		assertEquals("Loading failed: HTTP 500 http://127.0.0.1:18080/utility/Update.aspx", checkForUpdates(activity));
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	/**
	 * Confirms the logout dialog, then blocks until the activity's progress dialog is no longer
	 * showing, so callers see the request's outcome.
	 */
	private static void logOut(OptionListActivity activity) {
		click(row(activity, "Log out"));
		click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		waitFor(() -> !OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void logoutEndsTheShopLoginAndReturnsToTheUserCentre() {
		// With a login and isFromUserInfo set, logout succeeds, clears MyApplication.loggedIn and
		// finishes with result 10099, echoing isFromUserInfo back in the result intent.
		Api.loginString = server.login("demo");
		MyApplication.loggedIn = true;
		OptionListActivity activity = open(new Intent().putExtra("isFromUserInfo", true));
		logOut(activity);
		assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.loggedIn);
		assertTrue(activity.isFinishing());
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));

		// This second activity logs out after the first logout already ended the session, so it
		// gets the failure toast and stays open.
		OptionListActivity again = open(new Intent());
		logOut(again);
		assertEquals("Logout failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
	}
}
