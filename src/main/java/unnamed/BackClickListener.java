package unnamed;

import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.InnerWebView;

public final class BackClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public BackClickListener(InnerWebView innerView) {
		this.innerView = innerView;
	}

	/**
	 * Goes back in the web history, or finishes the activity when there is none.
	 */
	public void onClick(View v) {
		if (innerView.webView.canGoBack()) {
			innerView.webView.goBack();

			// The forward arrow shows pressed when a forward step exists in forwardHistory or in
			// the WebView.
			if (innerView.forwardHistory.size() > 1 || innerView.webView.canGoForward()) {
				innerView.forward.setImageResource(R.drawable.arrow_right_press);
			} else {
				innerView.forward.setImageResource(R.drawable.arrow_right);
			}
		} else {
			innerView.context.finish();
		}
	}
}
