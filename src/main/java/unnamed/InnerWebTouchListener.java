/*
 * Runs on every touch of the inner web content. Unless toolbarMode is 1, it hides the toolbar and
 * shows the floating menu and goback buttons. It also lets the activity's sliding layout take
 * touches only while the page sits at its left edge and the finger moves right.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {
	private InnerWebView innerView;
	private ActionItem item;

	public InnerWebTouchListener(InnerWebView innerView, ActionItem item) {
		this.innerView = innerView;
		this.item = item;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (item.toolbarMode != 1) {
			innerView.toolbar.setVisibility(View.GONE);

			innerView.menu.setVisibility(View.VISIBLE);

			innerView.goback.setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			innerView.downX = event.getX();
			break;

		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}

			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			innerView.moveX = event.getX();

			// downX - moveX < 0 means the finger moved right.
			if (v.getScrollX() == 0 && innerView.downX - innerView.moveX < 0) {
				innerView.context.slidingLayout.setTouchable(true);
			} else {
				innerView.context.slidingLayout.setTouchable(false);
			}

			break;
		}

		// Returning false lets the view still handle the event itself.
		return false;
	}
}
