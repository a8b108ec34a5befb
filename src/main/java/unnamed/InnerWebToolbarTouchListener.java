/*
 * Drags a view up and down together with innerView.goback. On a release without a drag it hides
 * goback and the menu and shows the toolbar again. This reverses what InnerWebTouchListener does
 * when the page is touched, unless the item's toolbarMode is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.InnerWebView;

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
			innerView.touchY = (int) event.getRawY();

			innerView.touching = true;

			innerView.dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getRawY();

			int dy = y - innerView.touchY;

			int backLeft = innerView.goback.getLeft();

			int left = v.getLeft();

			int top = v.getTop() + dy;

			int backRight = innerView.goback.getRight();

			int right = v.getRight();

			int bottom = v.getBottom() + dy;

			if (innerView.touching) {
				// touchY only moves on after a shift of more than 5 pixels.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					if (top < 0) {
						top = 0;

						bottom = top + v.getHeight();
					}

					// For example, a bottom of 830 on an 800-pixel screen with a height of 60
					// becomes bottom 800 and top 740.
					if (bottom > innerView.screenHeight) {
						bottom = innerView.screenHeight;

						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);

					innerView.goback.layout(backLeft, top, backRight, bottom);

					innerView.touchY = (int) event.getRawY();

					innerView.dragged = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// With toolbarMode 1 the floating buttons stay as they are.
			if (!innerView.dragged && item.toolbarMode != 1) {
				innerView.goback.setVisibility(View.GONE);

				innerView.menu.setVisibility(View.GONE);

				innerView.toolbar.setVisibility(View.VISIBLE);
			}

			innerView.touching = false;
			break;
		}

		return false;
	}
}
