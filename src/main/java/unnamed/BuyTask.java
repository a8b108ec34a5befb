/*
 * Runs a buy request off the UI thread and routes the returned order list. The constructor shows a
 * loading dialog at once, doInBackground sends the request built from the action's parameter plus
 * the common parameters, and onPostExecute dismisses the dialog before it either reports the
 * failure or hands the orders on. A thrown exception is kept in a field so that the UI-thread step
 * can show its message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.WeShopMyOrderView;

/**
 * Buys: the item in the action's parameters ("?ItemID=..&SkuID=..&BuyCount=..", buy now) or,
 * without them, what the cart holds. The server makes the orders, which then show, unpaid, as
 * the target says: 0 starts the screen, 1 starts it for result 60234, a negative one embeds it.
 */
public final class BuyTask extends AsyncTask<Void, Void, OrderListResult> {
	private Context context;
	private ActionItem item;
	private int target;
	private InnerItem inner;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private LoadingDialog dialog;
	private Exception error;

	public BuyTask(Context context, ActionItem item, int target, InnerItem inner,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.target = target;
		this.inner = inner;
		this.container = container;
		this.params = params;
		// The dialog shows as soon as the task is built, before execute is called, and
		// onPostExecute is the only place that dismisses it.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected OrderListResult doInBackground(Void... params) {
		try {
			// The parameter may come with or without its leading "?": "ItemID=7" becomes
			// "?ItemID=7", while "?ItemID=7" stays as it is.
			String query = item.actionParam.startsWith("?") ? item.actionParam : "?" + item.actionParam;
			return new OrderListResult(HttpClient.request(context, Api.getBaseUrl(context, "")
					+ "/weshop/order/WsShopBuy." + Api.pageExtension + query
					+ Api.getCommonParams(context), 0, false, true));
		} catch (Exception e) {
			// Read by onPostExecute, which uses its message whenever the result is null.
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderListResult result) {
		dialog.dismiss();
		// A null result means the request threw, so the exception's message shows with no status;
		// a reply whose status failed shows the server's message and status.
		if (result == null || !result.status.success) {
			ActionHandler.showError((Activity) context, result == null ? error.getMessage()
					: result.status.message, result == null ? null : result.status);
		} else if (target < 0) {
			WeShopMyOrderView view = new WeShopMyOrderView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.setData((BaseActivity) context, result);
		} else {
			// Any target that is not negative and not 1, such as 0 or 2, ends in a plain
			// startActivity.
			Intent intent = new Intent(context, BaseActivity.class).putExtra("OrderList", result)
					.putExtra("ActionItem", item).putExtra("InnerItem", inner);
			if (target == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				context.startActivity(intent);
			}
		}
	}
}
