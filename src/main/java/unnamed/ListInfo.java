/*
 * Builds one page of a list from a server reply. The status and header come from their own nodes,
 * then one Section per Sections entry and one Photo per Photos entry, then the paging and display
 * numbers. A missing array leaves its list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of a list: a header, then sections or photos, and the number of pages. */
public final class ListInfo implements Serializable {
	public LoadResult status;
	public ListHeader header;
	public ArrayList sections = new ArrayList();
	public ArrayList photos = new ArrayList();
	public int pageCount;
	public int displayStyle;
	public int listMode;

	public ListInfo(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		// A missing Header node is replaced by an empty JSON object, so a header is still built.
		header = new ListHeader(new ServerReply(reply.getField("Header") != null
				? reply.getField("Header") : new JSONObject()));
		JSONArray list = reply.root.optJSONArray("Sections");
		for (int i = 0; list != null && i < list.length(); i++) {
			sections.add(new Section(new ServerReply(list.optJSONObject(i))));
		}
		list = reply.root.optJSONArray("Photos");
		for (int i = 0; list != null && i < list.length(); i++) {
			photos.add(new Photo(list.optJSONObject(i)));
		}
		// Without PageCount, the page counts as the only one (1); the two display numbers default
		// to 0.
		pageCount = reply.root.optInt("PageCount", 1);
		displayStyle = reply.root.optInt("DisplayStyle");
		listMode = reply.root.optInt("ListMode");
	}
}
