package unnamed;

import java.util.ArrayList;

/**
 * The home data: HTML, a module page, or items shown as a grid (display mode 0) or a list, with
 * the bottom menu and the start pages.
 */
public final class HomeData {
	public LoadResult status;
	public String html;
	public ModulePage modulePage;
	public int displayMode;
	public ArrayList items;
	public ArrayList menu;
	public ActionItem startPage;
	public ActionItemGroup startPages = new ActionItemGroup();

	public HomeData(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		html = reply.root.optString("Html");
		displayMode = reply.root.optInt("DisplayMode");
		items = reply.getItems("Items");
		menu = reply.getItems("Menu");
		startPages.list = reply.getItems("StartPages");
		if (reply.getField("StartPage") != null) {
			startPage = new ActionItem(reply.getField("StartPage"));
		}
		if (reply.getField("ModulePage") != null) {
			modulePage = new ModulePage(new ServerReply(reply.getField("ModulePage")));
		}
	}
}
