package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A parsed server reply. Every reply is a JSON object whose "StatusInfo" node holds the success
 * flag and the message.
 */
public final class ServerReply {
	final JSONObject root;

	public ServerReply(String reply) throws JSONException {
		root = new JSONObject(reply);
	}

	ServerReply(JSONObject node) {
		root = node;
	}

	/** The named node of the reply, or null. */
	public JSONObject getField(String name) {
		return root.optJSONObject(name);
	}

	/** The named list of action items; empty when the reply has none. */
	ArrayList getItems(String name) {
		ArrayList list = new ArrayList();
		JSONArray array = root.optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ActionItem(array.optJSONObject(i)));
		}
		return list;
	}
}
