/*
 * Handles payment result strings for PaylistActivity on the UI thread, acting only on messages
 * with what == 1. It dismisses the progress dialog, extracts the resultStatus code, and checks the
 * whole string against the stored verifyKey. A verify result of 1 shows the errorpayini alert.
 * Status {9000} returns uiControl and finishes. Any other status shows the string resource
 * alpay_error_<code>.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client67308.PaylistActivity;
import cn.zhui.client67308.R;

public final class PaylistHandler extends Handler {

	private PaylistActivity activity;

	public PaylistHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		try {
			String s = (String) paramMessage.obj;
			switch (paramMessage.what) {
			case 1:
				activity.dismissProgress();
				// Example: for resultStatus={1234};memo={} the start index lands on the brace
				// after the marker and the end is the first } after it plus one, giving "{1234}";
				// with no } after the marker, substring throws and the catch shows s itself.
				try {
					// The pay result carries its code as resultStatus={code}
					String status = s.substring(s.indexOf("resultStatus=")
							+ "resultStatus=".length(),
							s.indexOf("}",
									s.indexOf("resultStatus=")
											+ "resultStatus="
													.length()) + 1);
					// Verification is checked first, so a verify result of 1 takes precedence even
					// over {9000}.
					if (new PayResultParser(s).verify(PaylistActivity
							.getPayResponse(activity).verifyKey) == 1) {
						Api.showAlert(activity, activity.getString(R.string.app_name),
								activity.getResources().getString(
										R.string.errorpayini),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// Example: {1234} looks up alpay_error_1234; if that string does not
						// exist, getIdentifier returns 0 and getString(0) throws into the catch,
						// which shows the raw result.
						int id = activity
								.getResources()
								.getIdentifier(
										"alpay_error_"
												+ status.substring(1,
														status.length() - 1),
										"string",
										activity.getPackageName());
						Api.showAlert(activity, activity.getString(R.string.app_name),
								activity.getString(id),
								R.drawable.n_alpay_submit_img);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Api.showAlert(activity, activity.getString(R.string.app_name),
							s, R.drawable.n_alpay_submit_img);
				}
				break;
			default:
				break;
			}
			super.handleMessage(paramMessage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
