/*
 * Sends a registration request built from the base URL, the encoded name and password, the common
 * parameters, and the phone and email when given, then parses the reply. On success it keeps the
 * login string in memory and in the "login" preferences, with the username and an empty password.
 * It then finishes the registration activity with RESULT_OK, so registering also logs the user in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.RegActivity;

import java.net.URLEncoder;

final class RegisterRunnable implements Runnable {
	private RegisterClickListener owner;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegisterRunnable(RegisterClickListener owner, String username,
			String password, String phone, String email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void run() {
		try { 
			RegActivity activity = this.owner.owner.activity;
			StringBuilder sb = new StringBuilder();
			sb.append(Api.getBaseUrl(activity, ""));
			sb.append("/passport/UserReg.").append(Api.pageExtension);
			sb.append("?UserName=").append(URLEncoder.encode(username));
			sb.append("&PassWord=").append(URLEncoder.encode(password));
			sb.append(Api.getCommonParams(activity));
			// Phone and email are added only when non-empty, after the common parameters, so an
			// empty field sends no parameter at all.
			if (phone != null && !phone.equals(""))
				sb.append("&UserPhone=").append(URLEncoder.encode(phone));
			if (email != null && !email.equals(""))
				sb.append("&UserEmail=").append(URLEncoder.encode(email));

			String requestUrl = sb.toString();
			String responseStr = HttpClient.fetch(activity, requestUrl, 0, false, true);
			ApiResult result = new ApiResult(responseStr);

			// A refused registration takes no branch here: nothing is posted and the activity
			// stays open.
			if (result.status.success) {
				Api.loginString = result.loginString;

				SharedPreferences settings = this.owner.owner.activity.getSharedPreferences("login",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();

				this.owner.owner.activity.setResult(Activity.RESULT_OK);
				this.owner.owner.activity.finish();
			} 
			
		} catch (Exception e) {
			// An exception is only printed to the log and is not shown to the user.
			e.printStackTrace();
		}
	}
}
