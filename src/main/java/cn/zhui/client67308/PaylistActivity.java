package cn.zhui.client67308;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.PayAdapter;
import unnamed.PayItem;
import unnamed.PayResponse;
import unnamed.PaylistHandler;

import java.util.ArrayList;

/**
 * The pay methods for an action (the extra "ActionItem"): the pay app (1) or a bank card (2). The
 * server gives the order to pay (/pay/PayGet), the pay client pays it, and a paid, verified answer
 * closes the list with the action's uiControl as the result.
 */
public class PaylistActivity extends Activity {
	public ArrayList payItems = new ArrayList();
	public ActionItem actionItem;
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	private Handler messageHandler = new PaylistHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(actionItem.title.equals("") ? getString(R.string.pay_title) : actionItem.title);
		payItems.add(new PayItem(this, getString(R.string.pay_client), 1));
		payItems.add(new PayItem(this, getString(R.string.pay_plugin), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PayAdapter(this, this));
		setContentView(list);
	}

	/** Closes the progress dialog, if one shows. */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	/** The handler that the pay client answers to. */
	public static Handler getMessageHandler(PaylistActivity activity) {
		return activity.messageHandler;
	}
}
