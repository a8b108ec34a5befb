/*
 * Reads one user's id, name and avatar URL from JSON; a null object leaves all three unset.
 */
package unnamed;

import org.json.JSONObject;

/** A user who favourited an item. */
public final class FavItem {
	public long id;
	public String name;
	public String avatarUrl;

	FavItem(JSONObject user) {
		if (user != null) {
			id = user.optLong("ID");
			name = user.optString("Name");
			avatarUrl = user.optString("AvatarUrl");
		}
	}
}
