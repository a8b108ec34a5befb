package unnamed;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailAutoPlayRunnable implements Runnable {
	private WeShopDetailPageView detailView;

	public DetailAutoPlayRunnable(WeShopDetailPageView view) {
		detailView = view;
	}

	// Moves the gallery every three seconds and turns around at either end
	@Override
	public final void run() {
		// Loops on the thread that runs it until the page's activity is destroyed or the thread is
		// interrupted.
		while (!WeShopDetailPageView.getHostActivity(detailView).isDestroyed()) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			int position = WeShopDetailPageView.getGallery(detailView).getSelectedItemPosition();
			// Clearing the touched flag lets the side menu take touches again on the next touch.
			WeShopDetailPageView.setGalleryTouched(detailView, false);
			if(WeShopDetailPageView.isPlayingBackward(detailView)) {
				WeShopDetailPageView.getGallery(detailView).scrollToPrevious();
				if(position <= 0)
					WeShopDetailPageView.setPlayingBackward(detailView, !WeShopDetailPageView.isPlayingBackward(detailView));
			} else {
				WeShopDetailPageView.getGallery(detailView).scrollToNext();
				// The direction flips after scrolling from the last index. Example: with 4
				// pictures, position 3 turns playback backward.
				if(position >= WeShopDetailPageView.getDetail(detailView).item.pictureUrls.size() - 1)
					WeShopDetailPageView.setPlayingBackward(detailView, !WeShopDetailPageView.isPlayingBackward(detailView));
			}
		}
	}
}
