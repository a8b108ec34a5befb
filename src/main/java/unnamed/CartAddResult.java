package unnamed;

/** Reply of an add to the cart: the status and how many pieces the cart holds now. */
final class CartAddResult {
	LoadResult status;
	int count;

	CartAddResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		count = reply.root.optInt("Count");
	}
}
