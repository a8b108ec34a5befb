package unnamed;

import org.json.JSONObject;

/** An uploaded picture: the id the server gave it. */
final class PicInfo {
	long id;

	PicInfo(JSONObject pic) {
		id = pic.optLong("ID");
	}
}
