/*
 * Catches a web view download request and asks the user to confirm it in a dialog. Confirming
 * opens the URL through DownloadConfirmListener, and cancelling goes to DownloadCancelListener,
 * which receives this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ModulePageView;

/**
 * 下载监听器
 */
public final class ModulePageDownloadListener implements DownloadListener {

	/**
	 * 下载所在视图
	 */
	final ModulePageView view;

	/**
	 * 下载器
	 * 
	 * @param callView
	 *            下载所在视图
	 */
	public ModulePageDownloadListener(ModulePageView callView) {
		view = callView;
	}

	/**
	 * 监听函数回调
	 */
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; the user agent, content disposition, MIME type and length are
		// ignored.
		new AlertDialog.Builder(ModulePageView.getActivity(view))
				.setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.dialog_title)
				.setMessage(R.string.download)
				.setPositiveButton(R.string.confirm,
						new DownloadConfirmListener(ModulePageView.getActivity(view), url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelListener(this)).show();
	}
}
