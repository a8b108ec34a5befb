package cn.zhui.client67308;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.OrderPayTask;
import unnamed.PayConfirmClickListener;
import unnamed.PayQuery;
import unnamed.PayResponse;
import unnamed.WeShopPayHandler;

/**
 * Pays for one of the user's orders (the action's sourceId): shows it, then pays through the pay
 * client. Paid, the after-pay screen opens; leaving asks first and opens it as not paid.
 */
public class WeShopPayActivity extends BaseActivity implements View.OnClickListener {
	private ActionItem item;
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private Handler payHandler = new WeShopPayHandler(this);
	private TextView order;
	private View leave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setHeader(getString(R.string.pay_order), null);
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		body.setPadding(24, 24, 24, 24);
		order = new TextView(this);
		body.addView(order);
		TextView pay = button(body, R.string.pay_title);
		pay.setOnClickListener(this);
		leave = button(body, R.string.pay_cancel);
		leave.setOnClickListener(new PayConfirmClickListener(this));
		getContainer(this).addView(body);
		new OrderPayTask(this, item).execute();
	}

	private TextView button(LinearLayout body, int text) {
		TextView button = new TextView(this);
		button.setText(text);
		button.setPadding(0, 24, 0, 24);
		button.setTextColor(0xFF1565C0);
		body.addView(button);
		return button;
	}

	/** Shows the order that the server gave to pay. */
	public static void showOrder(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
		activity.order.setText(response.title + "\n" + response.total);
	}

	/** Pay: the pay client pays the order and answers to the pay handler. */
	public void onClick(View view) {
		if (payResponse != null) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.qrading));
			new PayQuery().query(payResponse.orderId, payHandler, 1, this);
		}
	}

	/** Back asks, as the leave button does. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			leave.performClick();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	/** The request code this screen was started with (extra "RequestCode"). */
	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("RequestCode", 60234);
	}

	/** The seller of the order. */
	public static long getToUid(WeShopPayActivity activity) {
		return activity.payResponse == null ? 0 : activity.payResponse.sellerId;
	}
}
