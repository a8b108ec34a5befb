/*
 * Hands the detail's action and the page's host activity to ActionHandler.handle when clicked,
 * with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailMoreClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailMoreClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		ActionHandler.handle(
			WeShopDetailPageView.getHostActivity(detailView), WeShopDetailPageView.getDetail(detailView).action, null);
	}
}
