/*
 * Builds the order list from a parsed reply: the status from StatusInfo and one OrderData for each
 * entry of the Orders array.
 */
package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of the order list: the status and the orders. */
public final class OrderListResult implements Serializable {
	public LoadResult status;
	public ArrayList orders = new ArrayList();

	OrderListResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Orders");
		// A missing Orders array leaves orders empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			orders.add(new OrderData(list.optJSONObject(i)));
		}
	}
}
