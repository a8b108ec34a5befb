/*
 * Requests a login code for the entered phone number on a background thread, started by
 * PhoneSendClickListener, and reads the reply's StatusInfo field into a LoadResult.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
	final PhoneSendClickListener listener;

	SendCodeRunnable(PhoneSendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView
					.getActivity(this.listener.view);
			String phone = WeShopLoginView.getPhoneInput(this.listener.view)
					.getText().toString();
			// The phone number is URL-encoded, so its characters cannot break the query.
			String url = Api.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLoginSendPhoneCode."
					+ Api.pageExtension + "?phone=" + URLEncoder.encode(phone)
					+ Api.getCommonParams(activity);

			ServerReply reply = HttpClient.request(activity, url, 0, true,
					false);
			LoadResult result = new LoadResult(reply
					.getField("StatusInfo"));

			// Only a failure is posted to the view's handler; success posts nothing and leaves the
			// screen as the click left it.
			if (!result.success) {
				WeShopLoginView.getHandler(this.listener.view).post(
						new SendCodeFailRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionHandler.showError(WeShopLoginView.getActivity(this.listener.view), e.getMessage(), null);
		}
	}
}
