package cn.zhui.client67308.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActivityCallback;
import unnamed.ActivityResultListener;
import unnamed.AllOrdersClickListener;
import unnamed.FinishDoneCallback;
import unnamed.FinishResultCallback;
import unnamed.GoMainClickListener;
import unnamed.ToUserClickListener;

/**
 * The screen after a payment (extras "buyok" and "toUID", the seller): whether it was paid, then
 * my orders, contact the seller and home. A paid order tells the caller that it is done (result
 * 1); so does a screen opened from here that ends with result 4.
 */
public class WeShopFinishView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	private ActivityCallback resultCallback = new FinishResultCallback(this);

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setPadding(24, 24, 24, 24);
		boolean paid = activity.getIntent().getBooleanExtra("buyok", false);
		activity.setHeader(activity.getString(paid ? R.string.pay_done
				: R.string.pay_not_done), null);
		button(paid ? R.string.pay_done : R.string.pay_not_done).setTextColor(0xFF222222);
		button(R.string.orders_all).setOnClickListener(new AllOrdersClickListener(this));
		button(R.string.contact_seller).setOnClickListener(new ToUserClickListener(this,
				activity.getIntent().getLongExtra("toUID", 0)));
		button(R.string.gohome).setOnClickListener(new GoMainClickListener(this));
		activity.addActivityResultListener(this);
		if (paid) {
			new FinishDoneCallback(this).onDone();
		}
	}

	private TextView button(int text) {
		TextView button = new TextView(getContext());
		button.setText(text);
		button.setPadding(0, 24, 0, 24);
		button.setTextColor(0xFF1565C0);
		addView(button);
		return button;
	}

	/** A screen opened from here ended: the result callback hears its result code. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		resultCallback.onResult(resultCode);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
