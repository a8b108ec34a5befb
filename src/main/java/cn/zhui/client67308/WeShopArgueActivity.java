/*
 * Lets the user dispute an order. onCreate builds the order query from the action's sourceId, then
 * adds a text box and submit and cancel buttons wired to their listeners. Those listeners reach
 * the progress dialog, the order and the text box through the static accessors.
 */
package cn.zhui.client67308;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCancelClickListener;
import unnamed.ArgueSubmitClickListener;
import unnamed.LoadingDialog;

/** Disputes an order (the action's sourceId): the reason goes to the server, or cancel. */
public class WeShopArgueActivity extends BaseActivity {
	private Dialog progressDialog;
	private Order order = new Order();
	private EditText messageEdit;

	/** The disputed order, as the query that names it. */
	public static final class Order {
		public String queryString;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// For a sourceId of 42 the query is "OrderID=42".
		order.queryString = "OrderID=" + item.sourceId;
		progressDialog = LoadingDialog.create(this);
		setHeader(getString(R.string.argue_title), null);
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		body.setPadding(24, 24, 24, 24);
		messageEdit = new EditText(this);
		messageEdit.setHint(R.string.argue_hint);
		body.addView(messageEdit);
		body.addView(button(R.string.argue_submit));
		// getChildAt(1) is the submit button and getChildAt(2) the cancel button only because of
		// the order the views are added in; adding a view above them shifts these indexes.
		body.getChildAt(1).setOnClickListener(new ArgueSubmitClickListener(this));
		body.addView(button(R.string.cancel));
		body.getChildAt(2).setOnClickListener(new ArgueCancelClickListener(this));
		getContainer(this).addView(body);
	}

	private TextView button(int text) {
		TextView button = new TextView(this);
		button.setText(text);
		// The padding is in pixels, not dp, because setPadding takes pixels.
		button.setPadding(0, 24, 0, 24);
		button.setTextColor(0xFF1565C0);
		return button;
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static Order getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageEdit(WeShopArgueActivity activity) {
		return activity.messageEdit;
	}
}
