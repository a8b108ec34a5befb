/*
 * Exercises the address list and detail screens, each opened directly as a BaseActivity whose
 * ActionItem has the kind RECEIVER_LIST or RECEIVER_DETAIL. Helpers reach the list by its position
 * in the container and build rows through the adapter. The tests cover a load that fails without
 * login and is retried, choosing an address, editing and adding through the form, and saving an
 * address filled from a picked one.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTestBase {

	private static BaseActivity open(int kind, Intent intent) {
		ActionItem item = new ActionItem();
		item.actionType = kind;
		return Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
	}

	private static ListView list(BaseActivity activity) {
		// The list is the second child of the container's first view; the first child is the add
		// button clicked later.
		return (ListView) ((ViewGroup) BaseActivity.getContainer(activity).getChildAt(0)).getChildAt(1);
	}

	private static View row(BaseActivity activity, int position, int id) {
		ListView list = list(activity);
		// Builds a fresh row view from the adapter instead of reading on-screen children, so it
		// works whatever has been laid out.
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	@Test
	public void theListLoadsRetriesOnErrorAndAChosenAddressGoesBack() {
		BaseActivity activity = open(ActionHandler.RECEIVER_LIST, new Intent());
		// Without a login the first load fails with a dialog. Logging in and then pressing the
		// dialog's neutral button loads the list again.
		AlertDialog error = waitForDialog();
		assertEquals("Please log in.", shadowOf(error).getMessage().toString());
		Api.loginString = server.login("demo");
		click(error.getButton(AlertDialog.BUTTON_NEUTRAL));
		waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == 2);
		assertEquals("Ann Lee", ((TextView) row(activity, 0, R.id.recv_name_view)).getText().toString());
		assertEquals(View.VISIBLE, row(activity, 0, R.id.default_view).getVisibility());
		click(row(activity, 1, R.id.choice_view));
		// Choosing row 1 finishes the list with result code 10002 and puts that row's ReceiverInfo
		// in the result intent.
		assertEquals(10002, shadowOf(activity).getResultCode());
		assertEquals("Bo Chen", ((ReceiverInfo) shadowOf(activity).getResultIntent()
				.getSerializableExtra("ReceiverInfo")).name);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void addAndEditOpenTheFormWhichSavesFillsAndRefreshesTheList() {
		Api.loginString = server.login("demo");
		BaseActivity activity = open(ActionHandler.RECEIVER_LIST, new Intent());
		waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == 2);
		click(row(activity, 0, R.id.edit_view));
		Intent edit = shadowOf(activity).getNextStartedActivity();
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, edit).setup().get();
		// The form fields are used by index: 1 is the city, 4 the name, 7 saves and 8 opens the
		// list to pick from.
		ViewGroup fields = (ViewGroup) BaseActivity.getContainer(form).getChildAt(0);
		assertEquals("Hangzhou", ((EditText) fields.getChildAt(1)).getText().toString());
		assertEquals("Ann Lee", ((EditText) fields.getChildAt(4)).getText().toString());
		((EditText) fields.getChildAt(4)).setText("");
		// Saving with an empty name is refused with a dialog, and the form stays open until the
		// name is filled.
		click(fields.getChildAt(7));
		assertEquals("Fill in the name and the whole address.", shadowOf(waitForDialog()).getMessage().toString());
		((EditText) fields.getChildAt(4)).setText("Ann Li");
		click(fields.getChildAt(7));
		waitFor(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());

		// The add button's intent carries IsModify explicitly false; the true default makes a
		// missing extra fail the check.
		click(((ViewGroup) BaseActivity.getContainer(activity).getChildAt(0)).getChildAt(0));
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertTrue(!add.getBooleanExtra("IsModify", true));
		// Handing result 10003 back to the list, as a saving form does, makes it reload and show
		// the edited name.
		shadowOf(activity).receiveResult(add, 10003, new Intent());
		waitFor(() -> "Ann Li".equals(((TextView) row(activity, 0, R.id.recv_name_view)).getText().toString()));
	}

	@Test
	public void anAddressAddedFromAPickedOneIsSavedAsNew() throws Exception {
		Api.loginString = server.login("demo");
		BaseActivity form = open(ActionHandler.RECEIVER_DETAIL, new Intent());
		ViewGroup fields = (ViewGroup) BaseActivity.getContainer(form).getChildAt(0);
		click(fields.getChildAt(8));
		Intent pick = waitForStarted(form);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		waitFor(() -> list(list).getAdapter() != null && list(list).getAdapter().getCount() == 2);
		click(row(list, 1, R.id.choice_view));
		// The list's result is handed back to the form by hand, as the platform would on return.
		shadowOf(form).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		((EditText) fields.getChildAt(4)).setText("Cy Wu");
		click(fields.getChildAt(7));
		waitFor(form::isFinishing);
		// The picked entry at index 1 keeps its name, and the save adds a third entry. So a form
		// filled from a pick saves a new address instead of overwriting the picked one.
		assertEquals("Bo Chen", server.receivers.getJSONArray("demo").getJSONObject(1).getString("Name"));
		assertEquals("Cy Wu", server.receivers.getJSONArray("demo").getJSONObject(2).getString("Name"));
	}
}
