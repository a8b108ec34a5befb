/*
 * Fills a user info layout from the "login" preferences: the stored username and password, and a
 * login label when no login string is stored. A click on that label goes to a LogoutClickListener
 * that is given the view, the activity and the stored login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.UserInfoActivity;

public final class AccountInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public AccountInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo2, this);
		activity.setHeader(getResources().getString(R.string.user_info), null);
		SharedPreferences prefs = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);

		final TextView[] hints = { (TextView) findViewById(R.id.userStandardName),
				(TextView) findViewById(R.id.userPassword) };

		// A missing key reads as an empty string, so with nothing stored the name shows blank
		// after its label.
		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");

		hints[0].setText(activity.getString(R.string.user_name) + "：" + username);
		// Without a stored password a placeholder text is shown instead
		hints[1].setText(activity.getString(R.string.password) + "："
				+ (password.equals("") ? activity.getString(R.string.passvalue) : password));

		final TextView userLogin = (TextView) findViewById(R.id.userLogin);
		String loginStr = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE).getString("loginstr", "");
		// When a login string is stored, the label keeps the text it has from the layout.
		if (loginStr.equals("")) {
			userLogin.setText(getResources().getString(R.string.login));
		}
		// The listener is set in both cases and gets the login string as read here, empty or not.
		userLogin.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
