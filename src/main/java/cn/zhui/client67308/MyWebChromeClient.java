package cn.zhui.client67308;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the web screens' chrome clients: the page's progress and title go on to the wrapped
 * client, when there is one.
 */
public class MyWebChromeClient extends WebChromeClient {
	private WebChromeClient wrapped;

	public MyWebChromeClient(WebChromeClient wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (wrapped != null) {
			wrapped.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (wrapped != null) {
			wrapped.onReceivedTitle(view, title);
		}
	}
}
