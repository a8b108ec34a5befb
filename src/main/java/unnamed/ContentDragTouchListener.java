/*
 * Lets the user drag a view up and down together with contentView.menu, and treats a tap without a
 * drag as Back. ACTION_DOWN records the raw Y and clears dragged, and each move shifts both views
 * by the change in Y. ACTION_UP pops the history if no drag happened, or finishes the activity
 * when one entry or fewer remains.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentDragTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.touchY = (int) event.getRawY();

			contentView.touching = true;

			contentView.dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();

			int dy = y - contentView.touchY;

			int left = v.getLeft();

			int menuLeft = contentView.menu.getLeft();

			int top = v.getTop() + dy;

			int right = v.getRight();

			int menuRight = contentView.menu.getRight();

			int bottom = v.getBottom() + dy;

			if (contentView.touching) {
				// A move of 5 pixels or less leaves touchY unchanged, so small moves add up. From
				// touchY 300, a move to 303 is ignored and a move to 307 then shifts the view by
				// 7.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					// Keeps the view within 0 to screenHeight while it keeps its own height.
					if (top < 0) {
						top = 0;

						bottom = top + v.getHeight();
					}

					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;

						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);
					contentView.menu.layout(menuLeft, top, menuRight, bottom);

					contentView.touchY = (int) event.getRawY();

					contentView.dragged = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentView.dragged) {
				if (contentView.history.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}
			contentView.touching = false;
			break;
		}

		return false;
	}
}
