package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.InnerWebView;

/**
 * Toolbar-side drag handle for the inner web view: it moves with the back button, and a tap
 * restores the toolbar.
 */
public final class InnerWebToolbarTouchListener implements View.OnTouchListener {
	private InnerWebView innerView;
	private ActionItem item;

	public InnerWebToolbarTouchListener(InnerWebView innerView, ActionItem item) {
		this.innerView = innerView;
		this.item = item;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			innerView.webviewtool_y = (int) event.getRawY();

			innerView.canscroll = true;

			innerView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();

			int dy = y - innerView.webviewtool_y;

			// The back button keeps its horizontal bounds and follows this view vertically.
			int g1 = innerView.goback.getLeft();

			int g2 = v.getLeft();

			int g3 = v.getTop() + dy;

			int g4 = innerView.goback.getRight();

			int g5 = v.getRight();

			int g6 = v.getBottom() + dy;

			if (innerView.canscroll) {
				// Uses the same 5 px threshold and screen clamp as the menu-side handle.
				if (Math.abs(g3 - v.getTop()) > 5 || Math.abs(g6 - v.getBottom()) > 5) {
					if (g3 < 0) {
						g3 = 0;

						g6 = g3 + v.getHeight();
					}

					if (g6 > innerView.screenHeight) {
						g6 = innerView.screenHeight;

						g3 = g6 - v.getHeight();
					}

					v.layout(g2, g3, g5, g6);

					innerView.goback.layout(g1, g3, g4, g6);

					innerView.webviewtool_y = (int) event.getRawY();

					innerView.change = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// With toolbar mode 1 the floating buttons stay, and a drag never swaps them.
			if (!innerView.change && item.toolbarMode != 1) {
				innerView.goback.setVisibility(View.GONE);

				innerView.menu.setVisibility(View.GONE);

				innerView.toolbar.setVisibility(View.VISIBLE);
			}

			innerView.canscroll = false;
			break;
		}

		return false;
	}
}
