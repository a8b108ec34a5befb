package unnamed;

/** Reply of the shop login check. */
public final class LoginInfo {
	public LoadResult status;
	public boolean loggedIn;
	public long userId;
	public long shopId;
	/** The user, after a phone login. */
	public UserInfo user;
	public Data data = new Data();

	/** The login's own data: its token. */
	public static final class Data {
		public String token = "";
	}

	public LoginInfo(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		loggedIn = reply.root.optBoolean("IsLogin");
		userId = reply.root.optLong("UserID");
		shopId = reply.root.optLong("ShopID");
		user = new UserInfo(reply.getField("User"));
		if (reply.getField("Data") != null) {
			data.token = reply.getField("Data").optString("Token");
		}
	}
}
