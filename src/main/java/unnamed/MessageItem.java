package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One message: its id (0 for the "earlier messages" row), time, text, the other user of the
 * conversation, and whether the logged-in user sent it.
 */
public final class MessageItem implements Serializable {
	public long id;
	public String time = "";
	public String content = "";
	public long userId;
	public String userName = "";
	public boolean mine;

	public MessageItem() {
	}

	MessageItem(JSONObject json) {
		id = json.optLong("ID");
		time = json.optString("Time");
		content = json.optString("Msg");
		userId = json.optLong("UID");
		userName = json.optString("UserName");
		mine = json.optBoolean("IsMine");
	}
}
