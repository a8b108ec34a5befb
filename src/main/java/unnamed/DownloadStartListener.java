/*
 * Asks the user before a WebView download starts. Confirm passes the URL and the inner view's
 * activity to DownloadConfirmListener, and cancel goes to DownloadCancelListener with this
 * listener; nothing is downloaded here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
	final InnerWebView innerView;

	public DownloadStartListener(InnerWebView innerView) {
		this.innerView = innerView;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(innerView.context).setIcon(R.drawable.prompt_selector).setTitle(R.string.dialog_alert_title).setMessage(R.string.is_to_download_app_attachment).setPositiveButton(R.string.dialog_confirm_ok, new DownloadConfirmListener(innerView.context, url)).setNegativeButton(R.string.dialog_alert_cancel, new DownloadCancelListener(this)).show();
	}
}
