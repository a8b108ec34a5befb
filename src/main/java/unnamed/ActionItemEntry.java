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
		SHFactory factory = new SHFactory(reply);
		status = new LoadResult(factory.getField("StatusInfo"));
		list = factory.getItems("Items");
		if (factory.getField("Action") != null) {
			action = new ActionItem(factory.getField("Action"));
		}
	}
}
