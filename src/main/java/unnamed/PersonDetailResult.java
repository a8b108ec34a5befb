package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** Reply of a person's feed: the status, the person's name and the posts, the latest first. */
public final class PersonDetailResult {
	public LoadResult status;
	public String userName;
	public ArrayList items = new ArrayList();

	PersonDetailResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		userName = reply.root.optString("UserName");
		JSONArray list = reply.root.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new PersonItem(list.optJSONObject(i)));
		}
	}
}
