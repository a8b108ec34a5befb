/*
 * Lists orders in a scrolling column. setData passes each order to one WeShopMyOrderHolder made on
 * this view, then adds a placeholder when there are no orders. showOrder adds one inflated row
 * with buttons that depend on the order's status. Each button carries its ActionItem as its view
 * tag, and the single click handler on this view reads it back and passes it to ActionHandler.
 */
package cn.zhui.client67308.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.OrderData;
import unnamed.OrderListResult;
import unnamed.WeShopMyOrderHolder;

/**
 * The user's orders, one row each with its title, state and total; an unpaid one can be paid, a
 * shipped one tracked, received or disputed.
 */
public class WeShopMyOrderView extends ScrollView implements View.OnClickListener {
	private LinearLayout rows;
	private BaseActivity activity;

	public WeShopMyOrderView(Context context) {
		super(context);
		// All rows go into one vertical LinearLayout because a ScrollView holds a single child.
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	public void setData(BaseActivity activity, OrderListResult result) {
		this.activity = activity;
		activity.setHeader(activity.getString(R.string.my_orders), null);
		// One holder serves every order.
		WeShopMyOrderHolder holder = new WeShopMyOrderHolder(this);
		for (Object order : result.orders) {
			holder.bindOrder((OrderData) order);
		}
		// Checked after the loop, so the empty text shows only when there are no orders; setData
		// never clears rows, so a second call adds to the first.
		if (result.orders.isEmpty()) {
			TextView empty = new TextView(getContext());
			empty.setText(R.string.no_orders);
			empty.setPadding(24, 24, 24, 24);
			rows.addView(empty);
		}
	}

	/** Adds the order's row. */
	public void showOrder(OrderData order) {
		// Inflated without a parent; it is added to rows only at the end, after its buttons are in
		// place.
		View row = inflate(getContext(), R.layout.my_order_item, null);
		((TextView) row.findViewById(R.id.order_title)).setText(order.title);
		((TextView) row.findViewById(R.id.order_state)).setText(order.state + " \u00b7 " + order.total);
		ViewGroup actions = (ViewGroup) row.findViewById(R.id.order_actions);
		// Status 3 gets one pay button; status 5 gets track, evaluate and dispute; any other
		// status gets no buttons.
		if (order.status == 3) {
			action(actions, R.string.pay_title, ActionHandler.ORDER_PAY, order, "");
		} else if (order.status == 5) {
			// Only the tracking action carries a parameter, the order's packages string.
			action(actions, R.string.order_track, ActionHandler.ORDER_LOGISTICS, order, order.packages);
			action(actions, R.string.order_evaluate, ActionHandler.ORDER_EVALUATE, order, "");
			action(actions, R.string.order_dispute, ActionHandler.ORDER_ARGUE, order, "");
		}
		rows.addView(row);
	}

	/** Adds a button that runs the action of the kind on the order. */
	private void action(ViewGroup actions, int label, int kind, OrderData order, String params) {
		ActionItem item = new ActionItem();
		item.actionType = kind;
		// The numeric id goes in as text, so 1024 becomes "1024".
		item.sourceId = String.valueOf(order.orderId);
		item.actionParam = params;
		TextView button = new TextView(getContext());
		button.setText(label);
		button.setPadding(0, 8, 24, 8);
		button.setTextColor(0xFF1565C0);
		// onClick reads this tag, which is why one listener, this view, can serve every button.
		button.setTag(item);
		button.setOnClickListener(this);
		actions.addView(button);
	}

	/** A tap on an order's button runs its action. */
	public void onClick(View button) {
		ActionHandler.handle(activity, (ActionItem) button.getTag(), null);
	}

}
