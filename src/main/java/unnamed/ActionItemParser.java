package unnamed;

/** A reply that holds one action item, under "ActionItem"; the item is null when it has none. */
public final class ActionItemParser {
	public LoadResult status;
	public ActionItem item;

	public ActionItemParser(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		item = reply.getField("ActionItem") != null ? new ActionItem(reply.getField("ActionItem"))
				: null;
	}
}
