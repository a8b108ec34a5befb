/*
 * Hands the file picked in the chooser back to the page that asked for it. Request code 1 is the
 * code InnerChromeClient uses, and a cancelled pick or a missing intent delivers null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client67308.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultListener {
	private InnerWebView innerView;

	public FileChooserResultListener(InnerWebView innerView) {
		this.innerView = innerView;
	}

	@Override
	@TargetApi(7)
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			if (innerView.uploadCallback == null) {
				return;
			}

			Uri result = null;

			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}

			innerView.uploadCallback.onReceiveValue(result);

			// Clearing the callback lets the one-argument openFileChooser accept a new request.
			innerView.uploadCallback = null;
		}
	}
}
