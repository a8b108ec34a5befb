/*
 * Builds the address list result from a server reply's status node and "Receivers" array, or an
 * empty result before any load.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Reply of the address list. */
public final class ReceiverListResult {
	public LoadResult loadResult;
	public boolean hasList;
	public List receivers = new ArrayList();

	ReceiverListResult(ServerReply reply) {
		loadResult = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Receivers");
		// hasList tells a missing array apart from an empty one; both leave receivers empty.
		hasList = list != null;
		for (int i = 0; list != null && i < list.length(); i++) {
			receivers.add(new ReceiverInfo(list.optJSONObject(i)));
		}
	}

	/** No addresses yet. */
	public ReceiverListResult() {
		loadResult = new LoadResult(null);
	}
}
