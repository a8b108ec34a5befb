package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what a tapped item opens. actionType is its kind; the other fields are
 * what that kind needs. Strings are never null.
 */
public final class ActionItem implements Serializable {
	public int actionId;
	public int actionType;
	public int zid;
	public String sourceId = "";
	public String title = "";
	public String description = "";
	public String iconUrl = "";
	public String apiUrl = "";
	public String actionParam = "";
	public boolean keepHistory;

	public ActionItem() {
	}

	ActionItem(JSONObject item) {
		actionId = item.optInt("ActionID");
		actionType = item.optInt("ActionType");
		zid = item.optInt("ZID");
		sourceId = item.optString("SourceID");
		title = item.optString("Title");
		description = item.optString("Description");
		iconUrl = item.optString("IconUrl");
		apiUrl = item.optString("ApiUrl");
		actionParam = item.optString("ActionParam");
		keepHistory = item.optBoolean("KeepHistory");
	}
}
