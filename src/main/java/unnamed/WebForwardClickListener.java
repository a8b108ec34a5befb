/*
 * Moves the inner WebView one page forward on a click, and does nothing when the history has no
 * forward entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.InnerWebView;

public final class WebForwardClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public WebForwardClickListener(InnerWebView innerView) {
		this.innerView = innerView;
	}

	public void onClick(View v) {
		if (innerView.webView.canGoForward()) {
			innerView.webView.goForward();
		}
	}
}
