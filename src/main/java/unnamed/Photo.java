/*
 * A photo's id, title and image URL, read from ID, Title and ImageUrl. The empty constructor
 * leaves both strings as "".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A photo of a list. */
public class Photo implements Serializable {
	public long id;
	public String title = "";
	public String imageUrl = "";

	Photo() {
	}

	Photo(JSONObject node) {
		id = node.optLong("ID");
		title = node.optString("Title");
		imageUrl = node.optString("ImageUrl");
	}
}
