package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** Reply of one page of a conversation: the status, its messages, the latest first, and the paging. */
public final class MessageHistoryResult {
	public LoadResult status;
	public ArrayList items = new ArrayList();
	public Paging paging = new Paging();

	/** How many pages and messages the conversation has. */
	public static final class Paging {
		public int pageCount;
		public int totalCount;
	}

	MessageHistoryResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Messages");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new MessageItem(list.optJSONObject(i)));
		}
		paging.pageCount = reply.root.optInt("PageCount");
		paging.totalCount = reply.root.optInt("TotalCount");
	}
}
