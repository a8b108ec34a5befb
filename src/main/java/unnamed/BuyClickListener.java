/*
 * Starts a purchase from the detail page: a click runs a BUY action through a BuyTask, but only if
 * the view reports the item buyable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public BuyClickListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Any exception from the check or from starting the task is printed and swallowed, so the
		// click never crashes the page.
		try {
			if (WeShopDetailPageView.isBuyable(this.view)) {
				ActionItem item = new ActionItem();
				item.actionType = ActionHandler.BUY;

				new BuyTask(WeShopDetailPageView.getHostActivity(this.view), item,
						0, null, null, null).execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
