/*
 * Covers two payment paths: PaylistActivity, reached from the Pay row of the options list, and
 * WeShopPayActivity, reached from an unpaid order's action button in the order list.
 * PayClient.answerPaid sets what the payment client answers next. A payment completes only when
 * that answer carries server.payKey, while no answer or another key leaves the screen open with an
 * alert. The helpers follow the same clicks a user would, then build the started activity from the
 * captured intent.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.PayClient;

public class PayTest extends AppTestBase {

	/**
	 * Reads the latest dialog's message and dismisses it, so the next alert the test waits for is
	 * a new one.
	 */
	private static String alert() {
		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	/**
	 * Clicks the row titled Pay, then builds PaylistActivity from the intent that click started,
	 * so the pay list receives the ActionItem from the options row.
	 */
	private static PaylistActivity payList() {
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		for (int i = 0; i < options.listView.getAdapter().getCount(); i++) {
			View row = options.listView.getAdapter().getView(i, null, options.listView);
			if (((TextView) row.findViewById(R.id.option_title)).getText().toString().equals("Pay")) {
				click(row);
			}
		}
		return Robolectric.buildActivity(PaylistActivity.class, waitForStarted(options)).setup().get();
	}

	/**
	 * The list is the first child of the content frame, and each row is built from its adapter at
	 * the given position. The tests use position 0 for the app payment method and 1 for the bank
	 * card method.
	 */
	private static View method(PaylistActivity activity, int position) {
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void thePayListPaysOnlyWhenTheClientAnswersPaidAndVerified() {
		// The same method is clicked three times. With no preset answer the payment was not made,
		// with a wrong key it cannot be verified, and only with server.payKey does the activity
		// finish.
		PaylistActivity activity = payList();
		assertEquals(700, activity.actionItem.actionId);
		assertEquals("Pay app", ((TextView) method(activity, 0).findViewById(R.id.payname)).getText().toString());
		assertEquals(R.drawable.paylogo_1, shadowOf(((android.widget.ImageView) method(activity, 0)
				.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
		click(method(activity, 0));
		assertEquals("The payment was not made.", alert());
		assertFalse(activity.isFinishing());
		PayClient.answerPaid("another key");
		click(method(activity, 0));
		assertEquals("The payment answer could not be verified.", alert());
		PayClient.answerPaid(server.payKey);
		click(method(activity, 0));
		waitFor(activity::isFinishing);
	}

	@Test
	public void theBankCardPluginIsMissingAndCanBeTriedAgain() {
		PaylistActivity activity = payList();
		// Position 1 cannot start. The positive button retries, and the wait requires a showing
		// dialog that differs from the first, so the same question must be asked again by a new
		// dialog.
		click(method(activity, 1));
		AlertDialog dialog = waitForDialog();
		assertEquals("The payment could not start. Try again?", shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		waitFor(() -> ShadowDialog.getLatestDialog() != dialog
				&& ShadowDialog.getLatestDialog().isShowing());
		assertEquals("The payment could not start. Try again?", alert());
	}

	@Test
	public void aPayRequestTheServerRefusesClosesTheProgressAndSaysSo() {
		// This screen is opened with a blank ActionItem instead of the one from the options list,
		// and the server refuses it. The test waits for the toast, then checks that the progress
		// dialog was dismissed.
		PaylistActivity activity = Robolectric.buildActivity(PaylistActivity.class,
				new Intent().putExtra("ActionItem", new ActionItem())).setup().get();
		click(method(activity, 1));
		waitFor(() -> "The payment could not start.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Opens the pay screen of the seeded user's unpaid order of the row, from the order list. */
	private PayScreen orderPay(int row) {
		// Logs in as demo and runs the ORDER_LIST action with FilterType=3 from a bare
		// BaseActivity. It builds the started list and clicks the first action button of the given
		// row to start WeShopPayActivity. It returns only once the pay response has loaded, so
		// callers find a filled body.
		Api.loginString = server.login("demo");
		ActionItem orders = new ActionItem();
		orders.actionType = ActionHandler.ORDER_LIST;
		orders.actionParam = "FilterType=3";
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionHandler.handle(home, orders, null);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
		// The nested indexes reach the order rows: the container's first child holds a view whose
		// children are one per order.
		ViewGroup rows = (ViewGroup) ((ViewGroup) BaseActivity.getContainer(list).getChildAt(0)).getChildAt(0);
		click(((ViewGroup) rows.getChildAt(row).findViewById(R.id.order_actions)).getChildAt(0));
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, waitForStarted(list))
				.setup().get();
		waitFor(() -> WeShopPayActivity.getPayResponse(pay) != null);
		return new PayScreen(pay);
	}

	/**
	 * Pairs the pay activity with its body, the first child of its container. The tests read body
	 * child 0 as the item text, click child 1 to pay and child 2 to leave.
	 */
	private static final class PayScreen {
		final WeShopPayActivity activity;
		final ViewGroup body;

		PayScreen(WeShopPayActivity activity) {
			this.activity = activity;
			body = (ViewGroup) BaseActivity.getContainer(activity).getChildAt(0);
		}
	}

	@Test
	public void anOrderIsPaidThroughTheClientThenTheAfterPayScreenOpens() {
		// Row 0 is the Linen shirt order at 39.00. After a paid answer, AFTER_PAY starts with
		// buyok true and toUID 501, and the pay screen finishes.
		PayScreen screen = orderPay(0);
		assertEquals("Linen shirt\n39.00", ((TextView) screen.body.getChildAt(0)).getText().toString());
		click(screen.body.getChildAt(1));
		assertEquals("The payment was not made.", alert());
		PayClient.answerPaid(server.payKey);
		click(screen.body.getChildAt(1));
		Intent after = waitForStarted(screen.activity);
		assertEquals(ActionHandler.AFTER_PAY, ((ActionItem) after.getSerializableExtra("ActionItem")).actionType);
		assertTrue(after.getBooleanExtra("buyok", false));
		assertEquals(501, after.getLongExtra("toUID", 0));
		assertTrue(screen.activity.isFinishing());
	}

	@Test
	public void leavingThePaymentAsksThenOpensTheAfterPayScreenUnpaid() {
		// Leaving row 1 after confirming still starts AFTER_PAY, but with buyok false and toUID
		// 502, and the screen finishes with result code 1.
		PayScreen screen = orderPay(1);
		click(screen.body.getChildAt(2));
		click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Intent after = waitForStarted(screen.activity);
		assertFalse(after.getBooleanExtra("buyok", true));
		assertEquals(502, after.getLongExtra("toUID", 0));
		assertEquals(1, shadowOf(screen.activity).getResultCode());
		assertTrue(screen.activity.isFinishing());
	}
}
