/*
 * On any touch in the image viewer, shows the viewer's controller and makes sure the touched view
 * holds focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.ImageViewerActivity;

public final class FocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public FocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.controller.show();
		// Give the touched view focus on press and release.
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if(!v.hasFocus()) v.requestFocus();
				break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
