package unnamed;

import org.json.JSONArray;

/**
 * The form the server sends for an action: its title and its rows. Each row is a JSON object with
 * "Type" ("check", "edit" or "image"), "Name" (the field sent back), "Label", and for an image row
 * "ImageUrl" and the "Url" its button opens; an edit row may have an "IconUrl".
 */
public final class ActionForm {
	public LoadResult status;
	public String title;
	public JSONArray rows;

	public ActionForm(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		title = reply.root.optString("Title");
		rows = reply.root.optJSONArray("Rows");
		if (rows == null) {
			rows = new JSONArray();
		}
	}
}
