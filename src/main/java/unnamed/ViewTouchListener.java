/*
 * Shows the image viewer's controller on any touch and returns false, so the view still handles
 * the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.ImageViewerActivity;

public final class ViewTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ViewTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.show();
		return false;
	}
}
