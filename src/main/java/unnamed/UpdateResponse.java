package unnamed;

/** Reply of the update check: the newest version, its notes and where to download it. */
final class UpdateResponse {
	LoadResult result;
	String version;
	String description;
	String downloadUrl;

	UpdateResponse(String reply) throws Exception {
		ServerReply data = new ServerReply(reply);
		result = new LoadResult(data.getField("StatusInfo"));
		version = data.root.optString("Version");
		description = data.root.optString("Description");
		downloadUrl = data.root.optString("DownloadUrl");
	}
}
