package unnamed;

/** Reply of the shop login check. */
public final class LoginInfo {
	public LoadResult status;
	public boolean loggedIn;
	public long userId;
	public long shopId;

	public LoginInfo(SHFactory reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		loggedIn = reply.root.optBoolean("IsLogin");
		userId = reply.root.optLong("UserID");
		shopId = reply.root.optLong("ShopID");
	}
}
