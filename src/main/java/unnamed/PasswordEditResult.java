package unnamed;

/** Reply of a password change. */
final class PasswordEditResult {
	LoadResult status;

	PasswordEditResult(SHFactory reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
	}
}
