/*
 * Builds the phone login screen from a layout and wires each of its four buttons to a listener
 * that is given this view. The listeners reach the view's parts only through the static getters:
 * the activity, the phone and code inputs, the send-code button held as countdownButton, and the
 * activity's handler, through which work off the main thread can post back. showMessage lets them
 * report in a dialog.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PhoneSendClickListener;
import unnamed.QueryClickListener;
import unnamed.SecondQueryClickListener;

/**
 * The phone login: a code is sent to the phone by SMS, then phone and code log in. Below are the
 * two keyword query buttons.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView countdownButton;
	private Handler handler;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The handler is read from the activity once, here; getHandler returns this same object.
		handler = activity.handler;
		inflate(activity, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		countdownButton = (TextView) findViewById(R.id.send_code);
		// Each listener gets this view, not the activity, and reads what it needs through the
		// getters below.
		countdownButton.setOnClickListener(new PhoneSendClickListener(this));
		findViewById(R.id.phone_login).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.query).setOnClickListener(new QueryClickListener(this));
		findViewById(R.id.second_query).setOnClickListener(new SecondQueryClickListener(this));
		// The header gets the login title and no extra view.
		activity.setHeader(activity.getString(R.string.phone_login_title), null);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		// Fetched from the activity's system services on each call, not kept in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getCountdownButton(WeShopLoginView view) {
		return view.countdownButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	/** Shows the message in a dialog with an OK button. */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The dialog carries the login title, and its OK button gets an EmptyDialogClickListener
		// built on this view.
		new AlertDialog.Builder(activity).setTitle(R.string.phone_login_title).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new EmptyDialogClickListener(view)).show();
	}
}
