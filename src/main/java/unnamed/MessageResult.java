package unnamed;

import org.json.JSONException;

/** Reply of a sent message: the status and, when sent, the message as stored. */
final class MessageResult {
	LoadResult status;
	MessageItem item;

	MessageResult(String reply) throws JSONException {
		SHFactory parsed = new SHFactory(reply);
		status = new LoadResult(parsed.getField("StatusInfo"));
		if (status.success) {
			item = new MessageItem(parsed.getField("Item"));
		}
	}
}
