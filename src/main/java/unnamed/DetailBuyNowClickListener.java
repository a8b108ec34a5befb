/*
 * Handles the detail page's buy-now button in two steps. A tap while the option panel is hidden
 * opens and expands the panel. A tap while it is shown buys through ActionHandler, if the item is
 * buyable.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailBuyNowClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public DetailBuyNowClickListener(
			WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isOptionPanelHidden(this.view)) {
			WeShopDetailPageView.getOptionPanel(this.view).setVisibility(
					View.VISIBLE);

			// setRotation exists only from API 11, so older devices open the panel without turning
			// the arrow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getOptionArrow(this.view).setRotation(
						180.0F);
			}

			new DetailExpandTask(this.view).execute(new Integer[] {
					Math.abs(WeShopDetailPageView
							.getOptionPanel(this.view).getHeight()),
					15 });
		} else if (WeShopDetailPageView.isBuyable(this.view)) {
			// For item 12, SKU 34 and a picked quantity of 2, this gives
			// ?ItemID=12&SkuID=34&BuyCount=2.
			String param = "?ItemID=" + WeShopDetailPageView.getItemId(this.view)
					+ "&SkuID=" + WeShopDetailPageView.getSkuId(this.view)
					+ "&BuyCount="
					+ WeShopDetailPageView.getQuantityPicker(this.view).getValue();
			ActionItem item = new ActionItem();
			item.actionType = ActionHandler.BUY_NOW;
			item.actionParam = param;

			ActionHandler.handle(WeShopDetailPageView.getHostActivity(this.view),
					item, null);
		}
	}
}
