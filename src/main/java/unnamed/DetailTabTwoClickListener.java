/*
 * Switches the detail page to tab 2 through the page's setTab when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailTabTwoClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailTabTwoClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		detailView.setTab(2);
	}
}
