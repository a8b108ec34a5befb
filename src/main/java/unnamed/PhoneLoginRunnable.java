/*
 * Performs the phone login on a background thread. It reads the phone number and code, requests
 * the login page and parses the reply into a LoginInfo. On success it stores the user and posts
 * PhoneLoginSuccessRunnable to the view's handler.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneLoginRunnable implements Runnable {
	final PhoneLoginClickListener listener;

	PhoneLoginRunnable(PhoneLoginClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView
					.getActivity(this.listener.view);
			String phone = WeShopLoginView.getPhoneInput(this.listener.view)
					.getText().toString();
			String code = WeShopLoginView.getCodeInput(this.listener.view)
					.getText().toString();

			// Both inputs are URL-encoded, so characters such as & or + in them cannot break the
			// query.
			String url = Api.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLoginByPhone." + Api.pageExtension
					+ "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code)
					+ Api.getCommonParams(activity);

			ServerReply reply = HttpClient.request(activity, url, 0, true,
					false);
			LoginInfo loginInfo = new LoginInfo(reply);

			if (loginInfo.status.success) {
				// The user is stored before the success runnable is posted, so it is already set
				// when that runnable runs on the handler's thread.
				MyApplication.user = loginInfo.user;
				WeShopLoginView.getHandler(this.listener.view).post(
						new PhoneLoginSuccessRunnable(this, loginInfo));
			} else {
				// A failed login posts PhoneLoginFailRunnable with the reply.
				WeShopLoginView.getHandler(this.listener.view).post(
						new PhoneLoginFailRunnable(this, loginInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionHandler.showError(WeShopLoginView.getActivity(this.listener.view), e.getMessage(), null);
		}
	}
}
