package unnamed;

import org.json.JSONObject;

/** The picture of a post, as the image viewer finds it. */
final class FeedImage {
	String sourceId = "";

	FeedImage(JSONObject image) {
		if (image != null) {
			sourceId = image.optString("SourceID");
		}
	}
}
