/*
 * Handles the add-to-cart button in two steps. A click while the option panel is hidden shows the
 * panel, turns its arrow and animates it open; a click while it shows starts CartAddTask on a new
 * thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailAddCartClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public DetailAddCartClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		if(WeShopDetailPageView.isOptionPanelHidden(detailView)) {
			WeShopDetailPageView.getOptionPanel(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices leave the arrow unturned.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getOptionArrow(detailView).setRotation(180f);
			(new DetailExpandTask(detailView)).execute(new Integer[] { Math.abs(WeShopDetailPageView.getOptionPanel(detailView).getHeight()), 15 });
		} else
			(new Thread(new CartAddTask(this))).start();
	}
}
