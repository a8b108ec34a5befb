/*
 * Drags a view up and down together with contentView.goback, using the touchY, touching and
 * dragged fields of ContentShowView, which ContentDragTouchListener also writes. On a release
 * without a drag it hides goback and the menu and shows the toolbar, unless the item's toolbarMode
 * is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

public final class ContentToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	public ContentToolbarTouchListener(ContentShowView contentView, ActionItem item) {
		this.contentView = contentView;
		this.item = item;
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

			int backLeft = contentView.goback.getLeft();

			int left = v.getLeft();

			int top = v.getTop() + dy;

			int backRight = contentView.goback.getRight();

			int right = v.getRight();

			int bottom = v.getBottom() + dy;

			if (contentView.touching) {
				// touchY only moves on after a shift of more than 5 pixels, so small moves add up
				// until they pass that threshold.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					if (top < 0) {
						top = 0;

						bottom = top + v.getHeight();
					}

					// For example, with screenHeight 800 and a height of 60, a bottom of 830
					// becomes 800 and the top becomes 740.
					if (bottom > contentView.screenHeight) {
						bottom = contentView.screenHeight;

						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);

					contentView.goback.layout(backLeft, top, backRight, bottom);

					contentView.touchY = (int) event.getRawY();

					contentView.dragged = true;
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!contentView.dragged && item.toolbarMode != 1) {
				contentView.goback.setVisibility(View.GONE);

				contentView.menu.setVisibility(View.GONE);

				contentView.toolbar.setVisibility(View.VISIBLE);
			}

			contentView.touching = false;
			break;
		}

		return false;
	}
}
