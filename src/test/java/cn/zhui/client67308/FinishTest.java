/*
 * Tests the screen shown after paying and the order dispute screen. finish() opens the after-pay
 * screen with the "buyok" flag and the seller id "toUID". Its result code at open depends on
 * buyok, and its buttons are reached by position in the container's first child. The dispute test
 * goes from the order list filtered with FilterType=5 to the first order's third action, then
 * drives WeShopArgueActivity through an empty reason, a down server and a success.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class FinishTest extends AppTestBase {

	private static BaseActivity finish(boolean paid) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.AFTER_PAY;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)
				.putExtra("buyok", paid).putExtra("toUID", 501L)).setup().get();
	}

	/**
	 * Buttons are found by index, so the tests rely on the layout order: 1 opens orders, 2 opens
	 * the seller, 3 opens home.
	 */
	private static View button(BaseActivity activity, int index) {
		return ((ViewGroup) BaseActivity.getContainer(activity).getChildAt(0)).getChildAt(index);
	}

	@Test
	public void theFinishScreenOpensOrdersTheSellerAndHomeAndReportsDone() {
		BaseActivity paid = finish(true);
		assertTrue(texts(paid.getWindow().getDecorView()).contains("The payment is done."));
		// A paid finish sets result code 1 at once. An unpaid one stays RESULT_CANCELED until a
		// child result with code 4 comes back, which then sets 1.
		assertEquals(1, shadowOf(paid).getResultCode());
		Api.loginString = server.login("demo");
		click(button(paid, 1));
		// The seeded user's full order list holds four orders.
		assertEquals(4, ((unnamed.OrderListResult) waitForStarted(paid).getSerializableExtra("OrderList"))
				.orders.size());
		click(button(paid, 2));
		ActionItem toUser = (ActionItem) waitForStarted(paid).getSerializableExtra("ActionItem");
		assertEquals(ActionHandler.TO_USER, toUser.actionType);
		// The seller button passes the long "toUID" extra on as the action parameter "&toUID=501".
		assertEquals("&toUID=501", toUser.actionParam);
		click(button(paid, 3));
		Intent home = shadowOf(paid).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());

		BaseActivity unpaid = finish(false);
		assertTrue(texts(unpaid.getWindow().getDecorView()).contains("The order is not paid yet."));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).getResultCode());
		shadowOf(unpaid).receiveResult(new Intent(unpaid, BaseActivity.class), 4, null);
		assertEquals(1, shadowOf(unpaid).getResultCode());
	}

	@Test
	public void aShippedOrderCanBeDisputedWithAReason() {
		Api.loginString = server.login("demo");
		ActionItem orders = new ActionItem();
		orders.actionType = ActionHandler.ORDER_LIST;
		orders.actionParam = "FilterType=5";
		// A plain BaseActivity serves only as the context from which ActionHandler.handle starts
		// the order list.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionHandler.handle(home, orders, null);
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
		View row = ((ViewGroup) ((ViewGroup) BaseActivity.getContainer(list).getChildAt(0)).getChildAt(0))
				.getChildAt(0);
		// The third action of the first order row opens the dispute screen.
		click(((ViewGroup) row.findViewById(R.id.order_actions)).getChildAt(2));
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class,
				waitForStarted(list)).setup().get();
		ViewGroup body = (ViewGroup) BaseActivity.getContainer(argue).getChildAt(0);
		// In the dispute body, child 0 is the reason input, child 1 submits and child 2 cancels.
		click(body.getChildAt(1));
		waitFor(() -> "Tell why you dispute the order.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) body.getChildAt(0)).setText("It never came.");
		server.down = true;
		click(body.getChildAt(1));
		// With the server down, the HTTP 503 error shows in a dialog. By then the progress dialog
		// must already be dismissed.
		assertTrue(shadowOf(waitForDialog()).getMessage().toString().startsWith("HTTP 503"));
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		server.down = false;
		click(body.getChildAt(1));
		waitFor(argue::isFinishing);
		// A successful dispute finishes with result code 60235, the same code a finished
		// evaluation returns.
		assertEquals(60235, shadowOf(argue).getResultCode());

		// Cancelling needs no order data, so an empty ActionItem is enough to open the screen and
		// close it.
		WeShopArgueActivity cancelled = Robolectric.buildActivity(WeShopArgueActivity.class,
				new Intent().putExtra("ActionItem", new ActionItem())).setup().get();
		click(((ViewGroup) BaseActivity.getContainer(cancelled).getChildAt(0)).getChildAt(2));
		assertTrue(cancelled.isFinishing());
	}
}
