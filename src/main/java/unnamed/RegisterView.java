/*
 * Inflates the registration layout into itself and hands its username, password, phone and email
 * fields to a RegisterClickListener on the register button. It then sets the activity header to
 * the register label. RegisterRunnable uses the activity field to save the login and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.RegActivity;

public final class RegisterView extends RelativeLayout {
	final RegActivity activity;

	public RegisterView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.activity_reg, this);
		
		EditText usernameInput = (EditText) findViewById(R.id.username);
		EditText passwordInput = (EditText) findViewById(R.id.password);
		EditText phoneInput = (EditText) findViewById(R.id.phone);
		EditText emailInput = (EditText) findViewById(R.id.email);
		TextView regBtn = (TextView) findViewById(R.id.regBtn);
		regBtn.setOnClickListener(new RegisterClickListener(this, activity,
				usernameInput, passwordInput, phoneInput, emailInput));
		
		activity.setHeader(getResources().getString(R.string.btnlabel_register), null);
	}
}
