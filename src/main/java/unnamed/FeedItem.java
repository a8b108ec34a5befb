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
	ArrayList parts = new ArrayList();
	FeedImage imageInfo;

	FeedItem() {
	}

	FeedItem(JSONObject item) {
		content = new FeedContent(item.optJSONObject("Content"));
		imageInfo = new FeedImage(item.optJSONObject("ImageInfo"));
		JSONArray list = item.optJSONArray("Parts");
		for (int i = 0; list != null && i < list.length(); i++) {
			parts.add(new FeedContent(list.optJSONObject(i)));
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
