package cn.zhui.client67308.view;

import android.content.Context;
import android.view.View;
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
 * shipped one disputed.
 */
public class WeShopMyOrderView extends ScrollView implements View.OnClickListener {
	private LinearLayout rows;
	private BaseActivity activity;

	public WeShopMyOrderView(Context context) {
		super(context);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	public void setData(BaseActivity activity, OrderListResult result) {
		this.activity = activity;
		activity.setHeader(activity.getString(R.string.my_orders), null);
		WeShopMyOrderHolder holder = new WeShopMyOrderHolder(this);
		for (Object order : result.orders) {
			holder.bindOrder((OrderData) order);
		}
		if (result.orders.isEmpty()) {
			TextView empty = new TextView(getContext());
			empty.setText(R.string.no_orders);
			empty.setPadding(24, 24, 24, 24);
			rows.addView(empty);
		}
	}

	/** Adds the order's row. */
	public void showOrder(OrderData order) {
		View row = inflate(getContext(), R.layout.my_order_item, null);
		((TextView) row.findViewById(R.id.order_title)).setText(order.title);
		((TextView) row.findViewById(R.id.order_state)).setText(order.state + " \u00b7 " + order.total);
		if (order.status == 3 || order.status == 5) {
			row.setTag(order);
			row.setOnClickListener(this);
		}
		rows.addView(row);
	}

	/** A tap on an unpaid order pays for it; on a shipped one it disputes it. */
	public void onClick(View row) {
		ActionItem pay = new ActionItem();
		pay.actionType = ((OrderData) row.getTag()).status == 3 ? ActionHandler.ORDER_PAY
				: ActionHandler.ORDER_ARGUE;
		pay.sourceId = String.valueOf(((OrderData) row.getTag()).orderId);
		ActionHandler.handle(activity, pay, null);
	}
}
