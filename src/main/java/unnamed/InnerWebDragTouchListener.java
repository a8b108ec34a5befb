/*
 * Lets the user drag a floating view up and down together with innerView.menu, and treats a tap
 * without a drag as Back in the WebView. The touch state lives in InnerWebView, where
 * InnerWebToolbarTouchListener also writes it. If the WebView cannot go back, the activity is
 * finished.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.InnerWebView;

public final class InnerWebDragTouchListener implements View.OnTouchListener {
	private InnerWebView innerView;

	public InnerWebDragTouchListener(InnerWebView innerView) {
		this.innerView = innerView;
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

			int left = v.getLeft();

			int menuLeft = innerView.menu.getLeft();

			int top = v.getTop() + dy;

			int right = v.getRight();

			int menuRight = innerView.menu.getRight();

			int bottom = v.getBottom() + dy;

			if (innerView.touching) {
				// Moves of 5 pixels or less are ignored and touchY stays put, so they add up until
				// one passes 5.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					if (top < 0) {
						top = 0;

						bottom = top + v.getHeight();
					}

					// For example, with screenHeight 800 and a height of 60, a bottom of 830 is
					// pulled back to 800 and the top to 740.
					if (bottom > innerView.screenHeight) {
						bottom = innerView.screenHeight;

						top = bottom - v.getHeight();
					}

					v.layout(left, top, right, bottom);

					innerView.menu.layout(menuLeft, top, menuRight, bottom);

					innerView.touchY = (int) event.getRawY();

					innerView.dragged = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!innerView.dragged) {
				if (innerView.webView.canGoBack()) {
					innerView.webView.goBack();

					// Checked after goBack, so the arrow reflects the new position. It shows
					// pressed when forwardHistory holds more than one entry or the WebView can go
					// forward.
					if (innerView.forwardHistory.size() > 1 || innerView.webView.canGoForward()) {
						innerView.forward.setImageResource(R.drawable.arrow_right_press);
					} else {
						innerView.forward.setImageResource(R.drawable.arrow_right);
					}
				} else {
					innerView.context.finish();
				}
			}

			innerView.touching = false;
			break;
		}

		return false;
	}
}
