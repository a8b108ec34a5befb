/*
 * On each global layout, stretches the detail image to fill its bounds and sets its height from
 * the first picture size, so the picture keeps its proportions at the view's current width.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private WeShopDetailPageView detailView;

	public DetailLayoutListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onGlobalLayout() {
		// FIT_XY fills the view exactly. The height is then the view width times the picture
		// height over the picture width, e.g. 600 high by 800 wide at width 400 gives 300, with
		// integer division dropping any remainder.
		WeShopDetailPageView.getDetailImage(detailView).setScaleType(ImageView.ScaleType.FIT_XY);
		// Keep the picture's aspect ratio at the current width
		WeShopDetailPageView.getDetailImage(detailView).getLayoutParams().height = ((PictureSize)WeShopDetailPageView.getDetail(detailView).content.pictureSizes.get(0)).height * WeShopDetailPageView.getDetailImage(detailView).getWidth() / ((PictureSize)WeShopDetailPageView.getDetail(detailView).content.pictureSizes.get(0)).width;
	}
}
