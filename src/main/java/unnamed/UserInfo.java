package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The shop user: name, avatar and whether the account rows are hidden ("1") or not ("0"). */
public final class UserInfo implements Serializable {
	public String name = "";
	public String avatarUrl = "";
	public String hideAccount = "0";

	public UserInfo(JSONObject user) {
		if (user != null) {
			name = user.optString("Name");
			avatarUrl = user.optString("AvatarUrl");
			hideAccount = user.optString("HideAccount", "0");
		}
	}
}
