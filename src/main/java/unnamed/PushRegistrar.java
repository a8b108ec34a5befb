/*
 * Registers the device's push token with the server and starts the background service that matches
 * the update-check mode resource. In socket mode the token is sent to the bind endpoint when it
 * has not been sent before or differs from the saved one. After a successful send, the token and
 * the sent flag are saved. The mode string then picks the service to start, and a service is
 * started only if it is not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client67308.CheckNewService;
import cn.zhui.client67308.R;
import cn.zhui.client67308.main;
import cn.zhui.push.TuisongService;

public final class PushRegistrar implements Runnable {
	private Context context;

	public PushRegistrar(Context context) {
		this.context = context;
	}

	public final void run() {
		try {
			Api.debug("mSPUtil.getBoolean(haveSend) = "
					+ main.getSpUtil().getBoolean("haveSend"));
			Api.debug("mSPUtil.getString(TSID) = "
					+ main.getSpUtil().getString("TSID"));
			Api.debug("TSID = " + main.pushToken);
			// bind the push token with the server when it has not been sent yet or has changed
			if ((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID")
					.equals(main.pushToken))
					&& this.context.getString(R.string.CHECKUPDATE_MODE).equals(
							"socket")) {
				Api.debug("sendToken");
				String url = Api.getBaseUrl(this.context, "")
						+ "/apns/Bind." + Api.pageExtension + "?TOKEN=" + main.pushToken
						+ Api.getCommonParams(this.context);
				new BindResponse(
						HttpClient.request(this.context, url, 0, false,
								true));
				// Saved only after the request returns without throwing, so a failed bind is tried
				// again on the next run.
				main.getSpUtil().putString("TSID", main.pushToken);
				main.getSpUtil().putBoolean("haveSend", true);
				Api.debug("saveToken");
			}
			Api.debug("startService");
			// The http and socket modes each start their own service; any other mode value starts
			// neither.
			if (this.context.getString(R.string.CHECKUPDATE_MODE).equals("http")
					&& !main.isServiceRunning(
							this.context,
							"cn.zhui.client67308.CheckNewService")) {
				this.context.startService(new Intent(
						this.context, CheckNewService.class));
			}
			if (this.context.getString(R.string.CHECKUPDATE_MODE).equals("socket")
					&& !main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")
					) {
				this.context.startService(new Intent(
						this.context, TuisongService.class));
			}
			Api.debug("startServiceOK");
		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure the saved token and flag are reset, which forces a new bind on the
			// next run.
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
}
