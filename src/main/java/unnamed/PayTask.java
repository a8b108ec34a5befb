/*
 * Fetches an order for the chosen payment method in the background, then starts that method's
 * payment flow on the UI thread. requestPayGet builds the PayGet URL, stores the parsed
 * PayResponse in PaylistActivity and returns its status flag. onPostExecute reads the stored
 * response back. For payType 1 it runs PayQuery with the activity's message handler, and for
 * payType 2 it calls PayVerifier.startPay. A false flag or a thrown exception leads to the
 * errortoken toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client67308.PaylistActivity;
import cn.zhui.client67308.R;

public final class PayTask extends AsyncTask {
	private Context context;
	final PaylistActivity activity;
	private int payType;
	private ActionItem payInfo;

	protected final Object doInBackground(Object[] params) {
		return requestPayGet();
	}

	protected final void onPostExecute(Object loaded) {
		// False covers both a failed status from the server and any exception in requestPayGet,
		// because that method returns false after catching.
		if (((Boolean) loaded).booleanValue()) {
			try {
				switch (payType) {
				case 1:
					// When the query call returns true, the current progress dialog is dismissed
					// and a new one with the qrading text is stored in the activity.
					if ((new PayQuery()).query(
							PaylistActivity.getPayResponse(this.activity).orderId,
							PaylistActivity.getMessageHandler(this.activity), 1, this.activity)) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(
								this.activity,
								Api.showProgress(this.activity, null,
										this.activity.getString(R.string.qrading),
										false));
					}
					break;

				case 2:
					activity.dismissProgress();
					String s2 = PaylistActivity.getPayResponse(this.activity).orderId;
					String mode = "00";

					int result = PayVerifier.startPay(this.activity, null, null, s2, mode);
					// A non-zero result from startPay opens a dialog offering to verify or cancel;
					// zero leads to nothing more here.
					if (0 != result) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this.activity);
						builder
								.setIcon(R.drawable.ic_dialog_alert)
								.setTitle(R.string.app_name)
								.setMessage(R.string.payverifydlg)
								.setPositiveButton(
										R.string.verify,
										new PayVerifyPositiveListener(this))
								.setNegativeButton(R.string.pay_cancel,
										new PayVerifyNegativeListener(this));
						builder.create().show();
					}
					break;

				default:
					break;
				}
			} catch (Exception ex) {
				Toast.makeText(activity, R.string.errortoken,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.errortoken, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(loaded);
	}

	public PayTask(PaylistActivity activity, ActionItem payInfo,
			Context context, int payType) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayGet() {
		try {
			Context ctx = this.context;
			ActionItem info = this.payInfo;
			int body = this.payType;
			// Example: actionId 700, sourceId "3", zid 0, an empty actionParam and payType 2 give
			// PayGet.<ext>?ActionID=700&SourceID=3&ZID=0&PayType=2&UIControl=... followed by the
			// common params; a non-empty actionParam is appended as is, so it needs its own
			// leading &.
			String url = Api.getBaseUrl(ctx, info.host) + "/pay/PayGet."
					+ Api.pageExtension + "?ActionID=" + info.actionId
					+ "&SourceID=" + info.sourceId + "&ZID=" + info.zid
					+ info.actionParam + "&PayType=" + body
					+ "&UIControl=" + info.uiControl
					+ Api.getCommonParams(ctx);
			// The fourth argument to fetch is true only when cacheTime is zero or more.
			PaylistActivity.setPayResponse(this.activity, new PayResponse(HttpClient
					.fetch(ctx, url, info.cacheTime, info.cacheTime >= 0, false)));
			// A null response or status here throws into the catch, so the method returns false.
			return PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
