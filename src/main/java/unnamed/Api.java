package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.zhui.client67308.R;

import java.net.URLEncoder;

/**
 * Server configuration and data access: the base URL, the page extension, the common query tail
 * and the login string that it carries.
 */
public final class Api {
	/** Extension of every server page, put after "Name.". */
	public static String pageExtension = "aspx";
	/** Login string of the current user; "" when nobody is logged in. */
	public static String loginString = "";

	/**
	 * Base URL of the server with no trailing "/". An empty host means the configured server; a
	 * host from an action item overrides it.
	 */
	public static String getBaseUrl(Context context, String host) {
		if (host == null || host.equals("")) {
			return context.getString(R.string.server_url);
		}
		return host.startsWith("http") ? host : "http://" + host;
	}

	/** The query tail put after the other parameters, so it starts with "&". */
	public static String getCommonParams(Context context) {
		return "&AppID=" + context.getString(R.string.app_id) + "&Platform=android"
				+ "&LoginStr=" + URLEncoder.encode(loginString);
	}

	public static void debug(String msg) {
		Log.d("AppDebug", msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/** Loads a module page. apiUrl is a server path or a whole URL; params is its query. */
	public static ModulePage loadModulePage(Context context, String apiUrl, String params)
			throws Exception {
		String url = apiUrl.startsWith("http") ? apiUrl : getBaseUrl(context, "") + apiUrl;
		String query = params.startsWith("&") || params.equals("") ? params : "&" + params;
		return new ModulePage(HttpClient.request(context, url + (url.indexOf('?') < 0 ? "?" : "")
				+ query + getCommonParams(context), 0, false, true));
	}

	/**
	 * Loads one page of the list of an action. The keyword is sent when not empty; params is the
	 * list's own query. A page size of 0 takes the server's.
	 */
	public static ListInfo loadList(Context context, ActionItem item, String keyword, int page,
			int pageSize, String params) throws Exception {
		String url = getBaseUrl(context, "") + (item.apiUrl.equals("") ? "/content/List." + pageExtension
				: item.apiUrl) + "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID="
				+ URLEncoder.encode(item.sourceId) + "&Page=" + page + "&PageSize=" + pageSize
				+ (keyword.equals("") ? "" : "&Keyword=" + URLEncoder.encode(keyword))
				+ (params.startsWith("&") || params.equals("") ? params : "&" + params);
		return new ListInfo(HttpClient.request(context, url + getCommonParams(context), 0, false, true));
	}

	/** The first page of the action's list, at its screen's page size (the server's for a grid). */
	public static ListInfo getListInfo(Context context, ActionItem item) throws Exception {
		return loadList(context, item, "", 1, item.actionType == ActionHandler.GRID ? 0 : 50,
				item.actionParam);
	}

	/** The first page of the list that the screen was opened with. */
	public static ListInfo loadDefaultList(Context context) throws Exception {
		return getListInfo(context,
				(ActionItem) ((Activity) context).getIntent().getSerializableExtra("ActionItem"));
	}

	/** A page of the user's inbox: the last message of each conversation, the latest first. */
	public static MessageListResult getMessageList(Context context, int pageSize, int page)
			throws Exception {
		return new MessageListResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/user/WsMsgLastList." + pageExtension + "?PageSize=" + pageSize + "&Page=" + page
				+ getCommonParams(context), 0, false, false));
	}

	/** A page of the conversation that the query names ("toUID=<id>"), the latest message first. */
	public static MessageHistoryResult getMessages(Context context, String query, int pageSize,
			int page) throws Exception {
		return new MessageHistoryResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/user/WsMsgHistoryList." + pageExtension + "?" + query + "&PageSize=" + pageSize
				+ "&Page=" + page + getCommonParams(context), 0, false, false));
	}

	/** Loads the form of an action, from the server that resolves the action. */
	public static ActionForm loadForm(Context context, ActionItem item) throws Exception {
		return new ActionForm(HttpClient.request(context, getBaseUrl(context, item.host) + "/action/Form."
				+ pageExtension + "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID="
				+ URLEncoder.encode(item.sourceId) + getCommonParams(context), 0, false, true));
	}

	/** A page of a post's detail: the post, its actions, and that page of both tabs. */
	public static WeiboDetail getWeiboDetail(Context context, String sourceId, int page)
			throws Exception {
		return new WeiboDetail(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/WeiboDetail." + pageExtension + "?SourceID=" + URLEncoder.encode(sourceId)
				+ "&Page=" + page + getCommonParams(context), 0, false, false));
	}

	/** The comments on a post. */
	public static CommentListResult getCommentList(Context context, String sourceId) throws Exception {
		return new CommentListResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/CommentList." + pageExtension + "?SourceID=" + URLEncoder.encode(sourceId)
				+ getCommonParams(context), 0, false, false));
	}

	/** Comments on a post, as a reply to the comment replyId ("" for none). */
	public static LoadResult addComment(Context context, String sourceId, String text, String replyId)
			throws Exception {
		return new LoadResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/CommentAdd." + pageExtension + "?SourceID=" + URLEncoder.encode(sourceId)
				+ "&Msg=" + URLEncoder.encode(text) + "&ReplyID=" + URLEncoder.encode(replyId)
				+ getCommonParams(context), 0, false, false).getField("StatusInfo"));
	}

	/** Deletes one of the user's comments. */
	public static LoadResult deleteComment(Context context, String commentId) throws Exception {
		return new LoadResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/CommentDel." + pageExtension + "?CommentID=" + URLEncoder.encode(commentId)
				+ getCommonParams(context), 0, false, false).getField("StatusInfo"));
	}

	/** The user's orders; filter is the list's query, "FilterType=N" (none: all orders). */
	public static OrderListResult getOrderList(Context context, String filter) throws Exception {
		return new OrderListResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/order/wsorderlist." + pageExtension + "?" + filter
				+ getCommonParams(context), 0, false, true));
	}

	/** The user's delivery addresses. */
	public static ReceiverListResult getReceiverList(Context context) throws Exception {
		return new ReceiverListResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverList." + pageExtension + "?" + getCommonParams(context), 0,
				false, false));
	}

	/** Saves the address of the form: a new one, or the one it edits. */
	public static LoadResult saveReceiver(Context context,
			cn.zhui.client67308.view.WeShopReceiverAddressDetailView.Request request) throws Exception {
		return new LoadResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverSave." + pageExtension + "?" + request.query()
				+ getCommonParams(context), 0, false, false).getField("StatusInfo"));
	}

	/** The tracking of the package. */
	public static LogisticResult getLogistic(Context context, String orderNo) throws Exception {
		return new LogisticResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/order/WsOrderLogistic." + pageExtension + "?OrderNo="
				+ URLEncoder.encode(orderNo) + getCommonParams(context), 0, true, false));
	}

	/** Takes the item off the user's favourites. */
	public static FavResult removeFavorite(Context context, long itemId, long groupId)
			throws Exception {
		return new FavResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/weshop/item/WsUserFavDel." + pageExtension + "?ItemId=" + itemId + "&gid=" + groupId
				+ getCommonParams(context), 0, true, false));
	}

	/** The feed of a person (the user's id): their name and posts. */
	public static PersonDetailResult getPersonDetail(Context context, String userId) throws Exception {
		return new PersonDetailResult(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/PersonDetail." + pageExtension + "?SourceID=" + URLEncoder.encode(userId)
				+ getCommonParams(context), 0, false, false));
	}

	/** What a shake of the device finds, as the sections of a list. */
	public static ListInfo shake(Context context) throws Exception {
		return new ListInfo(HttpClient.request(context, getBaseUrl(context, "") + "/content/Shake."
				+ pageExtension + "?" + getCommonParams(context), 0, false, false));
	}

	/** The card of a place: its title, address, description, phone and location. */
	public static MapCardInfo getMapCard(Context context, String placeId) throws Exception {
		return new MapCardInfo(HttpClient.request(context, getBaseUrl(context, "")
				+ "/content/MapCard." + pageExtension + "?SourceID=" + URLEncoder.encode(placeId)
				+ getCommonParams(context), 0, false, false));
	}

	/** Shows a progress dialog with the message. */
	public static ProgressDialog showProgress(Context context, CharSequence title, String message,
			boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** Shows the message in a dialog with an OK button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, null).show();
	}

	/** The URL of an image at the given size; a path is taken on the server. */
	public static String imageUrl(Context context, String url, int width, int height) {
		return (url.startsWith("/") ? getBaseUrl(context, "") + url : url)
				+ (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}
}
