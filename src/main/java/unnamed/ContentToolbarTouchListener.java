package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

/**
 * Toolbar-side drag handle: it moves with the back button, and a tap swaps the floating buttons
 * for the toolbar.
 */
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
			contentView.webviewtool_y = (int) event.getRawY();

			contentView.canscroll = true;

			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();

			int dy = y - contentView.webviewtool_y;

			// The back button keeps its horizontal bounds and takes the same vertical position as
			// this view.
			int g1 = contentView.goback.getLeft();

			int g2 = v.getLeft();

			int g3 = v.getTop() + dy;

			int g4 = contentView.goback.getRight();

			int g5 = v.getRight();

			int g6 = v.getBottom() + dy;

			if (contentView.canscroll) {
				// Uses the same 5 px threshold and screen clamp as the menu-side handle.
				if (Math.abs(g3 - v.getTop()) > 5 || Math.abs(g6 - v.getBottom()) > 5) {
					if (g3 < 0) {
						g3 = 0;

						g6 = g3 + v.getHeight();
					}

					if (g6 > contentView.screenHeight) {
						g6 = contentView.screenHeight;

						g3 = g6 - v.getHeight();
					}

					v.layout(g2, g3, g5, g6);

					contentView.goback.layout(g1, g3, g4, g6);

					contentView.webviewtool_y = (int) event.getRawY();

					contentView.change = true;
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// With toolbar mode 1 the floating buttons stay, and a drag never swaps them.
			if (!contentView.change && item.toolbarMode != 1) {
				contentView.goback.setVisibility(View.GONE);

				contentView.menu.setVisibility(View.GONE);

				contentView.toolbar.setVisibility(View.VISIBLE);
			}

			contentView.canscroll = false;
			break;
		}

		return false;
	}
}
