/*
 * Parses a picture upload reply. It throws with the server's message when the status failed, so a
 * PicItem that is built always has a successful status.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Reply of a picture upload: the pictures the server keeps. */
final class PicItem {
	LoadResult status;
	List picInfos = new ArrayList();

	PicItem(String reply) throws Exception {
		ServerReply data = new ServerReply(reply);
		status = new LoadResult(data.getField("StatusInfo"));
		if (!status.success) {
			throw new Exception(status.message);
		}
		JSONArray pics = data.root.optJSONArray("Pics");
		// A missing Pics array leaves picInfos empty.
		for (int i = 0; pics != null && i < pics.length(); i++) {
			picInfos.add(new PicInfo(pics.optJSONObject(i)));
		}
	}
}
