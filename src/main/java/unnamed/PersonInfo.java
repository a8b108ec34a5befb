package unnamed;

import org.json.JSONObject;

/** What a post shares: its words, title, image, place and price. Strings are never null. */
final class PersonInfo {
	String words;
	String title;
	String imageUrl;
	String place;
	String price;

	PersonInfo(JSONObject share) {
		words = share.optString("Words");
		title = share.optString("Title");
		imageUrl = share.optString("ImageUrl");
		place = share.optString("Place");
		price = share.optString("Price");
	}
}
