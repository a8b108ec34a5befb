package unnamed;

/** The server's advert before a PhoneGap page: what it shows, how long and how often. */
public final class AdvInfo {
	public LoadResult status;
	/** Minutes that must pass before the advert shows again. */
	public int intervalMinutes;
	/** How long it shows, in ms. */
	public int displayTime;
	public int backgroundColor;
	public boolean touchToClose;
	/** 0 or 1: an image advert. */
	public int type;
	public String imageUrl;
	/** The advert's links; with click type 0 a tap on the image opens the first. */
	public java.util.ArrayList links;
	public int clickType;

	public AdvInfo(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		intervalMinutes = reply.root.optInt("IntervalMinutes");
		displayTime = reply.root.optInt("DisplayTime");
		backgroundColor = reply.root.optInt("BackgroundColor");
		touchToClose = reply.root.optBoolean("TouchToClose");
		type = reply.root.optInt("Type");
		imageUrl = reply.root.optString("ImageUrl");
		links = reply.getItems("Links");
		clickType = reply.root.optInt("ClickType");
	}
}
