package unnamed;

/**
 * Reply of a map card: the status and the place's title, address, description, phone and
 * location ("longitude,latitude").
 */
public final class MapCardInfo {
	public LoadResult status;
	String title;
	String address;
	String description;
	String phone;
	String location;

	MapCardInfo(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		title = reply.root.optString("Title");
		address = reply.root.optString("Address");
		description = reply.root.optString("Description");
		phone = reply.root.optString("Phone");
		location = reply.root.optString("Location");
	}
}
