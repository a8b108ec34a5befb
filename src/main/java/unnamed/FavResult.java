package unnamed;

/** Reply of a favourite added or removed: the status and the user's favourite entry. */
final class FavResult {
	LoadResult status;
	FavItem item;

	FavResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		item = new FavItem(reply.getField("Item"));
	}
}
