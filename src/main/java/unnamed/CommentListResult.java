/*
 * Builds the comment list from the reply's "Comments" array, one item per element, next to the
 * reply's status.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** Reply of a post's comments, the latest first. */
public final class CommentListResult {
	public LoadResult status;
	ArrayList comments = new ArrayList();

	CommentListResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Comments");
		// A reply with no "Comments" array leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			comments.add(new CommentItem(list.optJSONObject(i)));
		}
	}
}
