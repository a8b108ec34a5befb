/*
 * Wraps another WebChromeClient for an InnerWebView and adds file-upload pickers and a native
 * alert dialog. Each chooser stores the page's callback in innerView.uploadCallback and starts a
 * system chooser with request code 1. FileChooserResultListener later delivers the result to that
 * callback and clears it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client67308.MyWebChromeClient;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
	private InnerWebView innerView;

	public InnerChromeClient(InnerWebView innerView, WebChromeClient client) {
		super(client);

		this.innerView = innerView;
	}

	/**
	 * The image-only forms replace any callback already pending in innerView.
	 */
	@TargetApi(7)
	public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType, String capture) {
		innerView.uploadCallback = uploadCallback;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);

		intent.setType("image/*");

		innerView.context.startActivityForResult(Intent.createChooser(intent, innerView.context.getString(R.string.choose_upload_file)), 1);
	}

	@TargetApi(7)
	public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType) {
		innerView.uploadCallback = uploadCallback;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);

		intent.setType("image/*");

		innerView.context.startActivityForResult(Intent.createChooser(intent, innerView.context.getString(R.string.choose_upload_file)), 1);
	}

	/**
	 * Accepts any file type, but only when no callback is pending; the pending one is cleared once
	 * FileChooserResultListener delivers its result.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadCallback) {
		if (innerView.uploadCallback == null) {
			innerView.uploadCallback = uploadCallback;

			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

			intent.addCategory(Intent.CATEGORY_OPENABLE);

			intent.setType("*/*");

			innerView.context.startActivityForResult(Intent.createChooser(intent, innerView.context.getString(R.string.file_choose)), 1);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(innerView.context).setTitle(R.string.dialog_alert_title).setMessage(message).setNegativeButton(R.string.dialog_alert_ok, new InnerAlertOkListener(this));

		// Cancelable, unlike ContentChromeClient's alert, so the dialog can be dismissed without
		// pressing OK.
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The script resumes at once instead of waiting for the dialog.
		result.cancel();
		return true;
	}
}
