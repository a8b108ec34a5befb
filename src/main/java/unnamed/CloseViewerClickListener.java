/*
 * Closes the image viewer screen when the view it is attached to is clicked, by finishing the
 * activity it was given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.ImageViewerActivity;

public final class CloseViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public CloseViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
