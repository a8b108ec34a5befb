package unnamed;

/** A reply that holds one action item, under "ActionItem". */
public final class ActionItemParser {
	public LoadResult status;
	public ActionItem item;

	public ActionItemParser(SHFactory reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		item = reply.getField("ActionItem") != null ? new ActionItem(reply.getField("ActionItem"))
				: new ActionItem();
	}
}
