package unnamed;

/** Reply of the new-content check: how many items are new, the newest's text and the last id. */
final class NewCheckResult {
	LoadResult status;
	String content;
	String lastId;
	int newCount;
	int zhuiType;
	int zhuiId;

	NewCheckResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		content = reply.root.optString("Content");
		lastId = reply.root.optString("LastID");
		newCount = reply.root.optInt("NewCount");
		zhuiType = reply.root.optInt("ZhuiType");
		zhuiId = reply.root.optInt("ZhuiID");
	}
}
