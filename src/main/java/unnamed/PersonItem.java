package unnamed;

import org.json.JSONObject;

/**
 * A post of a person's feed: the poster's icon and name, the text, an own image or else a shared
 * entry, the date, and the action that a tap on the row runs. Strings are never null.
 */
final class PersonItem {
	String iconUrl;
	String userName;
	String text;
	String imageUrl;
	String date;
	PersonInfo shareInfo;
	ActionItem action;

	PersonItem(JSONObject item) {
		iconUrl = item.optString("IconUrl");
		userName = item.optString("UserName");
		text = item.optString("Text");
		imageUrl = item.optString("ImageUrl");
		date = item.optString("Date");
		if (item.optJSONObject("Share") != null) {
			shareInfo = new PersonInfo(item.optJSONObject("Share"));
		}
		action = new ActionItem(item.optJSONObject("Action") != null ? item.optJSONObject("Action")
				: new JSONObject());
	}
}
