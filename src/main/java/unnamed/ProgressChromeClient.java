/*
 * Forwards web page load progress to the image viewer's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client67308.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// Web progress runs from 0 to 100 and window progress from 0 to 10000, so 45 becomes 4500.
		activity.setProgress(newProgress * 100);
	}
}
