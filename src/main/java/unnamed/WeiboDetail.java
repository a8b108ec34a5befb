package unnamed;

import org.json.JSONObject;

/** Reply of a post's detail: the post, its two actions (each may be null) and its two tabs. */
public final class WeiboDetail {
	public LoadResult status;
	FeedItem item;
	ActionItem firstAction;
	ActionItem secondAction;
	WeiboTabData tabOneData;
	WeiboTabData tabTwoData;

	WeiboDetail(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONObject post = reply.getField("Item");
		item = new FeedItem(post == null ? new JSONObject() : post);
		firstAction = reply.root.has("FirstAction") ? new ActionItem(reply.getField("FirstAction")) : null;
		secondAction = reply.root.has("SecondAction") ? new ActionItem(reply.getField("SecondAction")) : null;
		tabOneData = reply.root.has("TabOne") ? new WeiboTabData(reply.getField("TabOne")) : null;
		tabTwoData = reply.root.has("TabTwo") ? new WeiboTabData(reply.getField("TabTwo")) : null;
	}
}
