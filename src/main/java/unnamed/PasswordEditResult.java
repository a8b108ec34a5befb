package unnamed;

/** Reply of a password change. */
final class PasswordEditResult {
	LoadResult status;

	PasswordEditResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
	}
}
