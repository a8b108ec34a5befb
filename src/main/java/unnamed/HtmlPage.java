package unnamed;

import cn.zhui.client67308.HtmlModeActivity;

import java.util.ArrayList;

/** The page of HTML mode: its address, start image and links, and the button settings. */
public final class HtmlPage {
	public final HtmlModeActivity activity;
	public LoadResult status;
	public String url;
	public String imageUrl;
	/** 0: a tap on the start image opens the first link. */
	public int linkMode;
	/** A touch on the page brings hidden buttons back. */
	public boolean autoShowButtons;
	public ArrayList links;

	HtmlPage(HtmlModeActivity activity, ServerReply reply) {
		this.activity = activity;
		status = new LoadResult(reply.getField("StatusInfo"));
		url = reply.root.optString("Url");
		imageUrl = reply.root.optString("StartImage");
		linkMode = reply.root.optInt("LinkMode");
		autoShowButtons = reply.root.optBoolean("AutoShowButtons");
		links = reply.getItems("Links");
	}
}
