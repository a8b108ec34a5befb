/*
 * Calls WsUserLogout in the background with only the common params. It posts LogoutSuccessRunnable
 * when StatusInfo reports success and LogoutFailRunnable on a failure or an exception, and both of
 * those dismiss the progress dialog.
 */
package unnamed;

import cn.zhui.client67308.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutDialogListener parent;
	
	LogoutTask(LogoutDialogListener listener) {
		this.parent = listener;
	}
	public final void run() {
		try {
			OptionListActivity activity = parent.parent.owner.activity;

			String url = Api.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."
					+ Api.pageExtension + "?" + Api.getCommonParams(activity);

			LoadResult result = new LoadResult(HttpClient
					.request(activity, url, 0, true, false)
					.getField("StatusInfo"));
			if (result.success) {
				this.parent.parent.owner.activity.handler.post(new LogoutSuccessRunnable(
						this));
			} else {
				this.parent.parent.owner.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.parent.parent.owner.activity.handler.post(new LogoutFailRunnable(this));
		}
	}
}
