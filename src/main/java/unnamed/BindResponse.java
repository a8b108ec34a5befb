package unnamed;

/** Reply of the push-token bind. */
final class BindResponse {
	LoadResult status;

	BindResponse(SHFactory reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
	}
}
