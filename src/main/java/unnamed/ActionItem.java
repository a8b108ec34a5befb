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
	/** false keeps an opened list out of the back stack. */
	public boolean singleTask;
	/** 10 or 11: the icon of the item's row. */
	public int iconType;
	/** The action a list row runs when tapped. */
	public boolean isDefault;
	/** The server that resolves the action; "" for the configured one. */
	public String host = "";
	/** Query put after the other parameters when the server resolves the action. */
	public String extraParams = "";
	public int cacheTime;
	/** 100, 101, 102 or 105: a fixed entry of the menu bar; 0 for an action. */
	public int menuType;
	/** The kind of content that the action shows; with the title it picks a menu icon. */
	public int contentType;
	/** A FORM action that goes straight to its payment, the pay list. */
	public boolean openDirectly;
	/** A query's keyword, page and page size. */
	public String keyword = "";
	public int pageNo;
	public int pageSize;
	/** 1 keeps a web screen's toolbar shown; otherwise it gives way to floating buttons. */
	public int toolbarMode;
	/** A package to track, and whether it is the chosen one. */
	public String orderNo = "";
	public boolean selected;
	/** The result that a payment for the action closes its screen with. */
	public int uiControl;

	public ActionItem() {
	}

	/** The item as the JSON that the server keeps and hands back. */
	public String serialize() {
		try {
			return new JSONObject().put("ActionID", actionId).put("ActionType", actionType)
					.put("ZID", zid).put("SourceID", sourceId).put("Title", title)
					.put("ApiUrl", apiUrl).put("ActionParam", actionParam).toString();
		} catch (Exception e) {
			return "{}";
		}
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
		singleTask = item.optBoolean("SingleTask");
		iconType = item.optInt("IconType");
		isDefault = item.optBoolean("IsDefault");
		host = item.optString("Host");
		extraParams = item.optString("ExtraParams");
		contentType = item.optInt("ContentType");
		toolbarMode = item.optInt("ToolbarMode");
		uiControl = item.optInt("UIControl");
	}
}
