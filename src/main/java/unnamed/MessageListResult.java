package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of the inbox: the status and the last message of each conversation, the latest first. */
public final class MessageListResult implements Serializable {
	public LoadResult loadResult;
	public ArrayList messages = new ArrayList();

	MessageListResult(ServerReply reply) {
		loadResult = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Messages");
		for (int i = 0; list != null && i < list.length(); i++) {
			messages.add(new MessageItem(list.optJSONObject(i)));
		}
	}
}
