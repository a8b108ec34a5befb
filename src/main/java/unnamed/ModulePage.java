package unnamed;

import java.io.Serializable;

/** A module page: an HTML page with its own background. */
public final class ModulePage implements Serializable {
	public LoadResult status;
	public String title;
	public String html;
	/** 0 means unset. */
	public int backgroundColor;
	/** null or "" means none. */
	public String backgroundImage;

	public ModulePage(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		title = reply.root.optString("Title");
		html = reply.root.optString("Html");
		backgroundColor = (int) reply.root.optLong("BackgroundColor");
		backgroundImage = reply.root.optString("BackgroundImage", null);
	}
}
