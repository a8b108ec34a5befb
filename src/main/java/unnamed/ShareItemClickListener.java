/*
 * Handles a tap on a share target. For types 1 and 2 it checks that the WeChat app is installed
 * and stops with a message if it is not; the check is skipped when the API object is null. It then
 * makes sure a loading dialog is showing and starts a ShareRunnable for the tapped position on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import cn.zhui.client67308.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener  {
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// types 1 and 2 need the WeChat app
		if (((ShareTarget) ShareActivity.getTargets(activity).get(position)).type == 1
				|| ((ShareTarget) ShareActivity.getTargets(activity).get(position)).type == 2) {
			
			if (MyApplication.wxApi != null) {
				boolean installed = MyApplication.wxApi.isWXAppInstalled();
				if (!installed) {
					ShareActivity.showMessage(this.activity, this.activity,
							this.activity.getString(R.string.uninstall_wxapp));
					return;
				}
			}
		}

		// A tap while a share's dialog shows keeps that dialog; ShareRunnable dismisses it on success
		// and on error.
		if (ShareActivity.getLoadingDialog(activity) == null
				|| !ShareActivity.getLoadingDialog(activity).isShowing()) {
			ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
		}
		// Calling show on a dialog that is already showing leaves it visible, so repeated taps
		// share one dialog.
		ShareActivity.getLoadingDialog(activity).show();
		new Thread(new ShareRunnable(this, position)).start();
	}
}
