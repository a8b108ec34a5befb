/*
 * Exercises the shop user screens that BaseActivity hosts for an ActionItem type: phone login and
 * the user centre. open builds BaseActivity directly with the given actionType. text, count and
 * dialogMessage read a view, the latest dialog or the latest toast. Server state such as smsCodes
 * and orders is read or changed between steps, so each screen refresh can be checked against it.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client67308.view.UserInfoView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class ShopUserTest extends AppTestBase {

	private static BaseActivity open(int kind) {
		ActionItem item = new ActionItem();
		item.actionType = kind;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String dialogMessage() {
		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	@Test
	public void phoneLoginChecksTheNumberSendsTheCodeAndSetsTheUser() {
		// The send-code button checks its input first. An empty field gives one toast, and 1380000
		// has 7 digits so it gets the 11-digit message. 13800000001 has 11 digits and is sent,
		// after which the button shows a 60 second countdown and is disabled.
		BaseActivity activity = open(ActionHandler.PHONE_LOGIN);
		EditText phone = activity.findViewById(R.id.phone_input);
		click(activity.findViewById(R.id.send_code));
		assertEquals("Enter your phone number.", ShadowToast.getTextOfLatestToast());
		phone.setText("1380000");
		click(activity.findViewById(R.id.send_code));
		assertEquals("A phone number has 11 digits.", ShadowToast.getTextOfLatestToast());
		phone.setText("13800000001");
		click(activity.findViewById(R.id.send_code));
		waitFor(() -> server.smsCodes.containsKey("13800000001"));
		waitFor(() -> text(activity, R.id.send_code).equals("Again in 60 s"));
		assertFalse(activity.findViewById(R.id.send_code).isEnabled());

		((EditText) activity.findViewById(R.id.code_input)).setText("000000");
		// The code 000000 is rejected, and the code the server recorded for the number logs in.
		// The test checks only that the dialog message is 32 characters long and that
		// MyApplication.user is demo.
		click(activity.findViewById(R.id.phone_login));
		assertEquals("The code is wrong.", dialogMessage());
		((EditText) activity.findViewById(R.id.code_input)).setText(server.smsCodes.get("13800000001"));
		click(activity.findViewById(R.id.phone_login));
		assertEquals(32, dialogMessage().length());
		assertEquals("demo", MyApplication.user.name);
	}

	@Test
	public void queryButtonsSayWhenThereIsNoKeyword() {
		BaseActivity activity = open(ActionHandler.PHONE_LOGIN);
		click(activity.findViewById(R.id.query));
		assertEquals("There is no keyword.", ShadowToast.getTextOfLatestToast());
		// Resetting clears the latest toast, so the next assertion proves the second button raised
		// its own.
		ShadowToast.reset();
		click(activity.findViewById(R.id.second_query));
		assertEquals("There is no keyword.", ShadowToast.getTextOfLatestToast());
	}

	private static TextView count(Activity activity, int id) {
		return activity.findViewById(id);
	}

	@Test
	public void theCentreShowsOrderCountsAndItsFiltersOpenTheOrders() throws Exception {
		// For demo, status 3 shows 2 orders and status 6 shows 1, while status 4 has none and its
		// count stays hidden.
		Api.loginString = server.login("demo");
		BaseActivity centre = open(ActionHandler.USER_CENTRE);
		waitFor(() -> count(centre, R.id.count_3).getVisibility() == View.VISIBLE);
		assertEquals("2", count(centre, R.id.count_3).getText().toString());
		assertEquals(View.GONE, count(centre, R.id.count_4).getVisibility());
		assertEquals("1", count(centre, R.id.count_6).getText().toString());

		// filter_3 starts the order list for a result with request code 60234. The list shows the
		// two status-3 orders and not Tea set.
		click(centre.findViewById(R.id.filter_3));
		Intent intent = waitForStarted(centre);
		assertEquals(60234, shadowOf(centre).getNextStartedActivityForResult().requestCode);
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertTrue(texts(orders.getWindow().getDecorView()).containsAll(
				java.util.List.of("Linen shirt", "Straw hat")));
		assertFalse(texts(orders.getWindow().getDecorView()).contains("Tea set"));

		// Adding a status-4 order and then delivering RESULT_OK from the list makes the centre
		// reload, so count_4 becomes visible.
		server.orders.put(new JSONObject().put("User", "demo").put("Status", 4).put("Title", "Cap"));
		shadowOf(centre).receiveResult(intent, Activity.RESULT_OK, null);
		waitFor(() -> count(centre, R.id.count_4).getVisibility() == View.VISIBLE);

		click(centre.findViewById(R.id.centre_phone_login));
		assertEquals(ActionHandler.PHONE_LOGIN, ((ActionItem) waitForStarted(centre)
				.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void theCentreAsksForALoginWhenThereIsNone() {
		// No login string is set here, so opening the centre shows the log-in dialog.
		open(ActionHandler.USER_CENTRE);
		assertEquals("Please log in.", dialogMessage());
	}

	@Test
	public void optionsOpenFromTheCentreAndALogoutThereClosesIt() {
		Api.loginString = server.login("demo");
		BaseActivity centre = open(ActionHandler.USER_CENTRE);
		// The options list opens with isFromUserInfo true and HideAccount false. Returning result
		// 10099 with isFromUserInfo true, as OptionsTest's logout does, finishes the centre.
		click(centre.findViewById(R.id.centre_options));
		Intent options = shadowOf(centre).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertFalse(options.getBooleanExtra("HideAccount", true));
		shadowOf(centre).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
		assertTrue(centre.isFinishing());
	}

	/**
	 * Sends one MotionEvent with the given action at x 10 and the given y directly to the view.
	 */
	private static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void pullingTheCentreDownRefreshesItAndTheAvatarLoads() throws Exception {
		// The user is given an avatar URL before the centre opens, so the avatar loads and exactly
		// one file with the APP_ICONCACHE_ prefix appears.
		MyApplication.user = new unnamed.UserInfo(new JSONObject().put("Name", "demo")
				.put("AvatarUrl", "http://127.0.0.1:18080/image/avatar-demo.png?w=96&h=96"));
		Api.loginString = server.login("demo");
		BaseActivity centre = open(ActionHandler.USER_CENTRE);
		ImageView avatar = centre.findViewById(R.id.centre_avatar);
		waitFor(() -> avatar.getDrawable() != null);
		assertEquals(1, centre.getFilesDir().list((dir, name) -> name.startsWith("APP_ICONCACHE_")).length);

		waitFor(() -> count(centre, R.id.count_3).getText().toString().equals("2"));
		server.orders.put(new JSONObject().put("User", "demo").put("Status", 3).put("Title", "Cap"));
		View header = centre.findViewById(R.id.centre_header);
		UserInfoView view = (UserInfoView) header.getParent();
		// Pulling from y 100 to 500, 400 pixels down, shows the loading view and moves the
		// header's top margin. On release the counts reload to include the added status-3 order,
		// so 2 becomes 3, and the margin drops back below its pulled value while the avatar stays.
		touch(view, MotionEvent.ACTION_DOWN, 100);
		touch(view, MotionEvent.ACTION_MOVE, 300);
		touch(view, MotionEvent.ACTION_MOVE, 500);
		assertEquals(View.VISIBLE, centre.findViewById(R.id.centre_loading).getVisibility());
		int pulled = ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin;
		touch(view, MotionEvent.ACTION_UP, 500);
		waitFor(() -> count(centre, R.id.count_3).getText().toString().equals("3"));
		waitFor(() -> ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin < pulled);
		assertNotNull(avatar.getDrawable());
	}
}
