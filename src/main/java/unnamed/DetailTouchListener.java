/*
 * On each touch event, locks the host activity's sliding layout while the gallery is touched away
 * from its first picture, and frees it in every other case.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailTouchListener  implements TouchCallback {
	private WeShopDetailPageView detailView;

	public DetailTouchListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void handleTouch(MotionEvent event) {
		// For example, a touch at position 2 disables sliding; a touch at position 0, or no
		// gallery touch, enables it.
		if(WeShopDetailPageView.isGalleryTouched(detailView) && WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition() != 0)
			WeShopDetailPageView.getHostActivity(detailView).slidingLayout.setTouchable(false);
		 else
			WeShopDetailPageView.getHostActivity(detailView).slidingLayout.setTouchable(true);
	}
}
