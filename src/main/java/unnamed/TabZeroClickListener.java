package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class TabZeroClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public TabZeroClickListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Selects the first tab.
		this.view.setTab(0);
	}
}
