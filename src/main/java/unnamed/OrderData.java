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
	/** The numbers of its packages, by commas. */
	public String packages = "";

	OrderData(JSONObject order) {
		orderId = order.optLong("OrderID");
		title = order.optString("Title");
		state = order.optString("StatusText");
		total = order.optString("Total");
		status = order.optInt("Status");
		org.json.JSONArray list = order.optJSONArray("Packages");
		for (int i = 0; list != null && i < list.length(); i++) {
			packages += (i > 0 ? "," : "") + list.optString(i);
		}
	}
}
