/*
 * Hands a download link to the system when the confirm button is clicked, by starting an
 * ACTION_VIEW activity for the stored URL.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 下载确定按钮监听器
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * 下载器所在的界面
	 */
	private Context context;

	/**
	 * 资源链接
	 */
	private String url;

	/**
	 * 初始化监听器
	 * 
	 * @param callContext
	 *            下载器所在的界面
	 * @param callUrl
	 *            资源链接
	 */
	DownloadConfirmListener(Context callContext,
			String callUrl) {
		context = callContext;
		url = callUrl;
	}

	/**
	 * 点击回调事件
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// No download happens here; whichever app resolves the VIEW intent for this URI handles
		// the link.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}
}
