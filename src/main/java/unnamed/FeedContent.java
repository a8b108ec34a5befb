package unnamed;

import org.json.JSONObject;

/** What a feed row shows and opens: a title, an image and an action (null for plain text). */
public final class FeedContent {
	public String title = "";
	String imageUrl = "";
	public ActionItem actionItem;

	FeedContent(JSONObject content) {
		if (content != null) {
			title = content.optString("Title");
			imageUrl = content.optString("ImageUrl");
			actionItem = content.has("Action") ? new ActionItem(content.optJSONObject("Action")) : null;
		}
	}
}
