/*
 * Builds the login URL from the base URL, the encoded credentials and the common parameters,
 * fetches it and parses the reply. On success it keeps the login string in memory and in the
 * "login" preferences, together with the username and an empty password. It then finishes the
 * login activity with RESULT_OK. A refused login or any exception posts a runnable to the
 * activity's handler, so the report runs on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client67308.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener owner;
	private String username;
	private String password;

	LoginRunnable(LoginClickListener owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = this.owner.view.activity;
			StringBuilder sb = new StringBuilder();
			sb.append(Api.getBaseUrl(activity, ""));
			sb.append("/passport/UserLogin.").append(Api.pageExtension);
			// URLEncoder.encode escapes characters such as & and =, so they stay inside the
			// parameter value.
			sb.append("?u=").append(URLEncoder.encode(username));
			sb.append("&p=").append(URLEncoder.encode(password));
			sb.append(Api.getCommonParams(activity));

			String requestUrl = sb.toString();
			String responseStr = HttpClient.fetch(activity, requestUrl, 0, false, true);			
			ApiResult result = new ApiResult(responseStr);

			if (result.status.success) {
				Api.loginString = result.loginString;

				SharedPreferences settings = this.owner.view.activity
						.getSharedPreferences("login",
								LoginActivity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				// The password is saved as an empty string, so only the login string and the
				// username are kept.
				editor.putString("password", "");
				editor.commit();

				// Tells the caller the login succeeded.
				this.owner.view.activity.setResult(Activity.RESULT_OK);
				this.owner.view.activity.finish();

			} else {
				// The refusal is posted because this runs on a worker thread, and the handler
				// shows the result on the UI thread.
				LoginActivity.getHandler(this.owner.view.activity).post(
						new LoginFailRunnable(this, result));
			}

		} catch (Exception e) {
			LoginActivity.getHandler(this.owner.view.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
