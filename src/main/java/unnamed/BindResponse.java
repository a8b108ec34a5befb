package unnamed;

/** Reply of the push-token bind. */
final class BindResponse {
	LoadResult status;

	BindResponse(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
	}
}
