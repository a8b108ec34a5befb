/*
 * Opens an order list on click. It builds an action item of the order-list type with the parameter
 * FilterType=3, then runs OrderListTask for the host activity with 1 and three nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailOrdersClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailOrdersClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHandler.ORDER_LIST;
		actionItem.actionParam = "FilterType=3";

		new OrderListTask(WeShopDetailPageView.getHostActivity(detailView), actionItem, 1, null, null, null).execute();
	}
}
