package cn.zhui.client67308;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The base of the web screens' chrome clients: the page's progress and title go on to the wrapped
 * client, when there is one. A page's file input goes to the client's openFileChooser, and the
 * picked file back to the page.
 */
public class MyWebChromeClient extends WebChromeClient implements ValueCallback<Uri> {
	private WebChromeClient wrapped;
	/** The page's file input that waits for the pick. */
	private ValueCallback<Uri[]> filePathCallback;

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

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		this.filePathCallback = filePathCallback;
		openFileChooser(this, "", "");
		return true;
	}

	/** The picked file, or null, goes to the page. */
	public void onReceiveValue(Uri picked) {
		filePathCallback.onReceiveValue(picked == null ? null : new Uri[] { picked });
	}
}
