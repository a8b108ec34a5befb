/*
 * Web view client for the image viewer that reports page load errors as a long toast and otherwise
 * keeps the default page handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client67308.ImageViewerActivity;
import cn.zhui.client67308.R;

public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The toast text is the localized viewer error string, then a colon, then the description
		// the web view supplied.
		Toast.makeText(activity, activity.getString(R.string.viewer_error) + ": " + description,
			Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Defers to the default behaviour; nothing extra happens when a page finishes.
		super.onPageFinished(view, url);
	}
}
