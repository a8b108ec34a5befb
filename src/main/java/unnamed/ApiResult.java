package unnamed;

/** Reply of the passport calls: the status and the new login string. */
public final class ApiResult {
	public LoadResult status;
	/** The new login string. */
	public String loginString;

	public ApiResult(String reply) throws Exception {
		this(new ServerReply(reply));
	}

	public ApiResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		loginString = reply.root.optString("Data");
	}
}
