package unnamed;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailPriceChangeListener implements ValueChangeListener {
	private WeShopDetailPageView detailView;

	public DetailPriceChangeListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onValueChanged(int value) {
		// The value is not used. The total is quantity times unit price, e.g. 3 at 12.50 shows
		// 37.50.
		WeShopDetailPageView.getTotalPriceText(detailView).setText(WeShopDetailPageView.getDetail(detailView).item.currency.symbol
				+ String.format("%.2f", WeShopDetailPageView.getQuantityPicker(detailView).getValue() * WeShopDetailPageView.getUnitPrice(detailView)));
	}
}
