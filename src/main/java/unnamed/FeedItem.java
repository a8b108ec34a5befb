package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A post or a row of a post's detail lists: its content, the parts of its body (FeedContent, the
 * ones with an action shown as links) and its picture. text is "" except on a HeaderItem.
 */
class FeedItem {
	String text = "";
	FeedContent content;
	ArrayList images = new ArrayList();
	FeedImage imageInfo;

	FeedItem() {
	}

	FeedItem(JSONObject item) {
		content = new FeedContent(item.optJSONObject("Content"));
		imageInfo = new FeedImage(item.optJSONObject("ImageInfo"));
		JSONArray parts = item.optJSONArray("Parts");
		for (int i = 0; parts != null && i < parts.length(); i++) {
			images.add(new FeedContent(parts.optJSONObject(i)));
		}
	}

	/** The list of items under the name, or null when the node has none. */
	static ArrayList list(JSONObject node, String name) {
		JSONArray array = node.optJSONArray(name);
		if (array == null) {
			return null;
		}
		ArrayList items = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			items.add(new FeedItem(array.optJSONObject(i)));
		}
		return items;
	}
}
