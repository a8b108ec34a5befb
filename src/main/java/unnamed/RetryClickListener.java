/*
 * Asks the image viewer's controller to retry when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.ImageViewerActivity;

public final class RetryClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public RetryClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controller.retry();
	}
}
