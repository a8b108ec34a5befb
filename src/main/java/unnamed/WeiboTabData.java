package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One tab of a post's detail: its title, the items loaded so far, the extra items, the paging. */
final class WeiboTabData {
	String title;
	ArrayList items;
	/** Shown under a header row after the items; null for none. */
	ArrayList extraItems;
	int page;
	int pageCount;

	WeiboTabData(JSONObject tab) {
		title = tab.optString("Title");
		items = FeedItem.list(tab, "Items");
		if (items == null) {
			items = new ArrayList();
		}
		extraItems = FeedItem.list(tab, "ExtraItems");
		page = tab.optInt("Page", 1);
		pageCount = tab.optInt("PageCount", 1);
	}
}
