/*
 * Fetches the order list on a worker thread and handles the outcome on the UI thread: an error
 * dialog, an embedded view or a started screen, chosen by target. The loading dialog is shown as
 * soon as the task is built, so it must be constructed on the UI thread. onPostExecute dismisses
 * the dialog before any outcome.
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
 * Loads the user's order list for the action's filter ("FilterType=N"), then opens it (target 0),
 * starts it for result 60234 (target 1), or shows it in the container (a negative target).
 */
public final class OrderListTask extends AsyncTask<Void, Void, OrderListResult> {
	private Context context;
	private ActionItem actionItem;
	private int target;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private Exception error;

	public OrderListTask(Context context, ActionItem actionItem, int target, InnerItem inner,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.target = target;
		this.innerItem = inner;
		this.container = container;
		this.layoutParams = params;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected OrderListResult doInBackground(Void... params) {
		try {
			return Api.getOrderList(context, actionItem.actionParam);
		} catch (Exception e) {
			// Kept so that onPostExecute can show its message when no result came back.
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderListResult result) {
		progressDialog.dismiss();
		// A null result means the fetch threw, so error is set. A non-null result with a failed
		// status is shown with its own message and status.
		if (result == null || !result.status.success) {
			ActionHandler.showError((Activity) context,
					result == null ? error.getMessage() : result.status.message,
					result == null ? null : result.status);
		} else if (target < 0) {
			WeShopMyOrderView view = new WeShopMyOrderView(context);
			view.setLayoutParams(layoutParams);
			container.addView(view);
			view.setData((BaseActivity) context, result);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("OrderList", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (target == 0) {
				context.startActivity(intent);
			} else if (target == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		}
	}
}
