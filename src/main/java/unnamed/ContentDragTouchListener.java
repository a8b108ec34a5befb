package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

/**
 * Drag handle: a drag moves it and the menu up or down together, and a tap without a drag goes
 * back or closes.
 */
public final class ContentDragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentDragTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) event.getRawY();

			contentView.canscroll = true;

			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();

			int dy = y - contentView.webviewtool_y;

			int g1 = v.getLeft();

			int g2 = contentView.menu.getLeft();

			int g3 = v.getTop() + dy;

			int g4 = v.getRight();

			int g5 = contentView.menu.getRight();

			int g6 = v.getBottom() + dy;

			if (contentView.canscroll) {
				// Moves of 5 px or less are ignored, so a tap is not read as a drag.
				if (Math.abs(g3 - v.getTop()) > 5 || Math.abs(g6 - v.getBottom()) > 5) {
					// Clamps to the screen: the top stays at 0 or more, the bottom at screenHeight
					// or less, and the height is kept.
					if (g3 < 0) {
						g3 = 0;

						g6 = g3 + v.getHeight();
					}

					if (g6 > contentView.screenHeight) {
						g6 = contentView.screenHeight;

						g3 = g6 - v.getHeight();
					}

					v.layout(g1, g3, g4, g6);
					contentView.menu.layout(g2, g3, g5, g6);

					// The anchor is reset so the next move is measured from here.
					contentView.webviewtool_y = (int) event.getRawY();

					contentView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentView.change) {
				// A history of one entry holds only the current page, so the activity finishes.
				if (contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}
			contentView.canscroll = false;
			break;
		}

		return false;
	}
}
