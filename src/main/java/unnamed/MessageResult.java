package unnamed;

import org.json.JSONException;

/** Reply of a sent message: the status and, when sent, the message as stored. */
final class MessageResult {
	LoadResult status;
	MessageItem item;

	MessageResult(String reply) throws JSONException {
		ServerReply parsed = new ServerReply(reply);
		status = new LoadResult(parsed.getField("StatusInfo"));
		if (status.success) {
			item = new MessageItem(parsed.getField("Item"));
		}
	}
}
