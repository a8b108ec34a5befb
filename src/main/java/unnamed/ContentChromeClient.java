/*
 * Wraps another WebChromeClient for a ContentShowView and adds file-upload pickers and a native
 * alert dialog. Each file chooser stores the page's callback in contentView.uploadCallback and
 * starts a system chooser with request code 1. The activity's result handling must later pass the
 * picked Uri to that callback and clear it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client67308.MyWebChromeClient;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;

	public ContentChromeClient(ContentShowView contentView, WebChromeClient client) {
		super(client);

		this.contentView = contentView;
	}

	/**
	 * The two- and three-argument forms accept only images and overwrite any callback that is
	 * still pending.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType, String capture) {
		contentView.uploadCallback = uploadCallback;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);

		intent.setType("image/*");

		contentView.context.startActivityForResult(Intent.createChooser(intent, contentView.context.getString(R.string.choose_upload_file)), 1);
	}

	public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType) {
		contentView.uploadCallback = uploadCallback;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);

		intent.setType("image/*");

		contentView.context.startActivityForResult(Intent.createChooser(intent, contentView.context.getString(R.string.choose_upload_file)), 1);
	}

	/**
	 * This form accepts any file type, but only while no callback is pending, so a second request
	 * made before the first result arrives is ignored.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadCallback) {
		if (contentView.uploadCallback == null) {
			contentView.uploadCallback = uploadCallback;

			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

			intent.addCategory(Intent.CATEGORY_OPENABLE);

			intent.setType("*/*");

			contentView.context.startActivityForResult(Intent.createChooser(intent, contentView.context.getString(R.string.file_choose)), 1);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(contentView.context).setTitle(R.string.dialog_alert_title).setMessage(message).setNegativeButton(R.string.dialog_alert_ok, new ContentAlertOkListener(this));

		// The dialog is not cancelable, so only the OK button closes it.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, so the page's script resumes without waiting for the
		// dialog.
		result.cancel();
		return true;
	}
}
