/*
 * Opens the order list from the finish screen: a click builds an ORDER_LIST action with the
 * parameter FilterType=0 and runs an OrderListTask on the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopFinishView;

public final class AllOrdersClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public AllOrdersClickListener(WeShopFinishView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.ORDER_LIST;
		item.actionParam = "FilterType=0";

		new OrderListTask(WeShopFinishView.getActivity(this.view), item, 1,
				null, null, null).execute();
	}
}
