package unnamed;

import java.util.ArrayList;

/**
 * What the server resolved an action to: its list of actions, and the action that shows them
 * together when there are several.
 */
public final class ActionItemEntry {
	public LoadResult status;
	public ArrayList list;
	public ActionItem action;

	public ActionItemEntry(String reply) throws Exception {
		ServerReply parsed = new ServerReply(reply);
		status = new LoadResult(parsed.getField("StatusInfo"));
		list = parsed.getItems("Items");
		if (parsed.getField("Action") != null) {
			action = new ActionItem(parsed.getField("Action"));
		}
	}
}
