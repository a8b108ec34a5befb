/*
 * Builds an address form in code from seven EditTexts in a fixed order: province, city, district,
 * street, name, phone, zip. Request turns those fields into a query string for saving. The save
 * button's ReceiverDetailClickListener and other outside classes reach the dialog, handler,
 * request and each field through the static getters. A ReceiverInfoResultHandler is registered for
 * activity results; when editing, the constructor also calls a second handler directly with the
 * intent's address, so the form fills through the same code. The pick button opens the address
 * list.
 */
package cn.zhui.client67308.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultHandler;

import java.net.URLEncoder;

/**
 * The address form: a new address, or the extra "ReceiverInfo" when "IsModify". It can copy one
 * of the user's addresses (chosen in the list), and saves, closing with result 10003.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private Dialog dialog;
	private ReceiverInfo receiverInfo;
	/**
	 * Created with the view; the constructor sets its back link before query can be called.
	 */
	private Request request = new Request();
	/**
	 * Indexes 0 to 3 form the address, 4 is the name, 5 the phone and 6 the zip; hints and the
	 * getters below use the same order.
	 */
	private EditText[] fields = new EditText[7];

	/** What the form saves: its fields, and the address it edits. */
	public static final class Request {
		public boolean loading;
		private WeShopReceiverAddressDetailView view;

		/** The form as a query: "ID=..&Name=..&Address=province city district street&Phone=..&Zip=..". */
		public String query() {
			// The four parts are trimmed and joined by single spaces, so " A ", "B", "", "C" gives
			// "A B  C": an empty part still gets its separator.
			StringBuilder address = new StringBuilder();
			for (int i = 0; i < 4; i++) {
				address.append(i > 0 ? " " : "").append(view.fields[i].getText().toString().trim());
			}
			// ID is 0 for a new address, and also when receiverInfo is set but the intent lacks
			// IsModify. The address is encoded whole, so its spaces become plus signs; name, phone
			// and zip are encoded untrimmed.
			return "ID=" + (view.receiverInfo == null || !view.activity.getIntent().getBooleanExtra("IsModify", false) ? 0 : view.receiverInfo.id)
					+ "&Name=" + URLEncoder.encode(view.fields[4].getText().toString())
					+ "&Address=" + URLEncoder.encode(address.toString())
					+ "&Phone=" + URLEncoder.encode(view.fields[5].getText().toString())
					+ "&Zip=" + URLEncoder.encode(view.fields[6].getText().toString());
		}
	}

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// This must happen before query runs, since query reaches the fields and the activity
		// through this link.
		request.view = this;
		setOrientation(VERTICAL);
		setPadding(24, 24, 24, 24);
		activity.setHeader(activity.getString(R.string.string110), null);
		dialog = LoadingDialog.create(activity);
		int[] hints = { R.string.receiver_province, R.string.receiver_city, R.string.receiver_district,
				R.string.receiver_street, R.string.receiver_name, R.string.receiver_phone,
				R.string.receiver_zip };
		// Field i gets hint i and is added in that order, so the form reads top to bottom like the
		// array.
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new EditText(activity);
			fields[i].setHint(hints[i]);
			addView(fields[i]);
		}
		// Both buttons are added after the fields, so they sit below them.
		button(R.string.save).setOnClickListener(new ReceiverDetailClickListener(this));
		button(R.string.receiver_pick).setOnClickListener(this);
		activity.addActivityResultListener(new ReceiverInfoResultHandler(this));
		Intent intent = activity.getIntent();
		if (intent.getBooleanExtra("IsModify", false)) {
			Intent picked = new Intent().putExtra("ReceiverInfo", intent.getSerializableExtra("ReceiverInfo"));
			// The codes 60234 and 10002 are passed straight to a new handler, so the edited
			// address fills the form just as a returned result would.
			new ReceiverInfoResultHandler(this).onActivityResult(60234, 10002, picked);
		}
	}

	/**
	 * Adds a blue text button at the end of the form and returns it so a listener can be set.
	 */
	private TextView button(int text) {
		TextView button = new TextView(getContext());
		button.setText(text);
		button.setPadding(0, 24, 0, 24);
		button.setTextColor(0xFF1565C0);
		addView(button);
		return button;
	}

	/** Copy one of my addresses: the list opens, and the chosen one fills the form. */
	public void onClick(View view) {
		ActionItem list = new ActionItem();
		list.actionType = ActionHandler.RECEIVER_LIST;
		ActionHandler.handle(activity, list, null);
	}

	public static Activity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getDialog(WeShopReceiverAddressDetailView view) {
		return view.dialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.activity.handler;
	}

	public static Request getRequest(WeShopReceiverAddressDetailView view) {
		return view.request;
	}

	/** The address that the form edits. */
	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Changes the saved ID only when the intent has IsModify; otherwise query still sends 0.
		view.receiverInfo = info;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.fields[0];
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.fields[1];
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.fields[2];
	}

	public static TextView getStreetView(WeShopReceiverAddressDetailView view) {
		return view.fields[3];
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.fields[4];
	}

	public static TextView getPhoneView(WeShopReceiverAddressDetailView view) {
		return view.fields[5];
	}

	public static TextView getZipView(WeShopReceiverAddressDetailView view) {
		return view.fields[6];
	}
}
