package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One order of the user's order list. */
public final class OrderData implements Serializable {
	public long orderId;
	public String title;
	public String state;
	public String total;
	/** 3: not paid yet, so the order can be paid. */
	public int status;

	OrderData(JSONObject order) {
		orderId = order.optLong("OrderID");
		title = order.optString("Title");
		state = order.optString("StatusText");
		total = order.optString("Total");
		status = order.optInt("Status");
	}
}
