/*
 * Reloads the current page of the inner view's WebView when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.InnerWebView;

public final class ReloadClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public ReloadClickListener(InnerWebView innerView) {
		this.innerView = innerView;
	}

	public void onClick(View v) {
		innerView.webView.reload();
	}
}
