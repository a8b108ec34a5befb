/*
 * A click listener that switches the given detail page view to its first tab whenever the clicked
 * view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailTabZeroClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public DetailTabZeroClickListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Selects the first tab.
		this.view.setTab(0);
	}
}
