package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.HtmlModeActivity;
import cn.zhui.client67308.MapCardActivity;
import cn.zhui.client67308.MediaPlayerActivity;
import cn.zhui.client67308.PaylistActivity;
import cn.zhui.client67308.WeShopArgueActivity;
import cn.zhui.client67308.WeShopPayActivity;
import cn.zhui.client67308.PhoneGap;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.LayoutRelative;
import cn.zhui.client67308.view.ActionView;

/**
 * Runs actions: by the action's kind it starts the task that opens its screen, and it asks the
 * server what an action of any other kind stands for. Also shows errors, from any thread.
 */
public final class ActionHandler {
	/**
	 * Kinds of action that open without asking the server. A FORM screen loads its rows from the
	 * server and sends their values back to it.
	 */
	public static final int FORM = 3;
	public static final int LIST = 110;
	public static final int GRID = 111;
	public static final int IMAGE_TEXT_GRID = 112;
	public static final int FULL_LIST = 113;
	/** A list with a map above it. */
	public static final int MAP_LIST = 114;
	public static final int MODULE_PAGE = 120;
	/** A web page (the action's apiUrl) in the in-app browser. */
	public static final int WEB_PAGE = 130;
	/** The server's content (the action's sourceId) in the content reader. */
	public static final int CONTENT = 131;
	/** A web app in HTML mode (HtmlModeActivity), with its start image and floating buttons. */
	public static final int HTML_MODE = 140;
	/** A Cordova (PhoneGap) page, the action's apiUrl, after the server's advert. */
	public static final int PHONEGAP = 150;
	/** Media (the action's apiUrl) in the media player. */
	public static final int MEDIA = 160;
	/** Pay for one of the user's orders (sourceId: the order). */
	public static final int ORDER_PAY = 270;
	/** Confirm the receipt of an order with a text and pictures (sourceId: the order). */
	public static final int ORDER_EVALUATE = 281;
	/** The picture picker (extras "CoverInfo", "SelectedPics"), which answers 50000. */
	public static final int PICK_PICTURES = 200007;
	/** The user's delivery addresses, and the form of one. */
	public static final int RECEIVER_LIST = 210;
	public static final int RECEIVER_DETAIL = 211;
	/** Dispute one of the user's orders (sourceId: the order). */
	public static final int ORDER_ARGUE = 280;
	/** The delivery of an order's packages (parameters: their numbers, by commas). */
	public static final int ORDER_LOGISTICS = 290;
	/** The conversation with a user (parameters "&toUID=<id>"). */
	public static final int TO_USER = 240;
	/** The user's inbox: the last message of each conversation. */
	public static final int MESSAGE_LIST = 241;
	/** A post's detail (sourceId: the post), a comment list, a person's feed (sourceId: the user). */
	public static final int WEIBO_DETAIL = 222;
	public static final int COMMENT_LIST = 223;
	public static final int PERSON_DETAIL = 224;
	/** Shake the device for results. */
	public static final int SHAKE = 225;
	/** A place on the map (sourceId: the place) with its details and phone. */
	public static final int MAP_CARD = 226;
	/** The screen after a payment (extras "buyok" and "toUID"). */
	public static final int AFTER_PAY = 200003;
	/** A list that loads again when a screen opened from it closes. */
	public static final int RELOADING_LIST = 261;
	/** An item's detail page (sourceId: the item) and a shop's albums (sourceId: the shop). */
	public static final int ITEM_DETAIL = 220;
	public static final int SHOP_ALBUMS = 221;
	/** Buy now (parameters "?ItemID=..&SkuID=..&BuyCount=..") and buy the cart. */
	public static final int BUY_NOW = 230;
	public static final int BUY = 250;
	/** The user's orders; the action's parameters hold the filter, "FilterType=N". */
	public static final int ORDER_LIST = 232;
	/** The shop user centre and the phone login, screens that load themselves. */
	public static final int USER_CENTRE = 200001;
	public static final int PHONE_LOGIN = 200002;

	/** Handler on the main thread. */
	public static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs the action. An action of a kind this app opens directly is opened as a new screen:
	 * from a BaseActivity it is started for a result, so that the BaseActivity hears when it
	 * closes. Any other action is resolved by the server first.
	 */
	public static void handle(Context context, ActionItem item, InnerItem inner) {
		if (!opens(item.actionType)) {
			LoadingDialog dialog = LoadingDialog.create(context);
			dialog.show();
			new ResultFetcher(null, (Activity) context, item, "", inner, dialog).start();
			return;
		}
		handleAction(context, item, inner);
	}

	/** Opens the action by its kind, without asking the server. */
	public static void handleAction(Context context, ActionItem item, InnerItem inner) {
		open(context, item, inner, context instanceof BaseActivity ? 1 : 0, null, null);
	}

	private static boolean opens(int kind) {
		return kind == FORM || kind == LIST || kind == GRID || kind == IMAGE_TEXT_GRID
				|| kind == FULL_LIST || kind == RELOADING_LIST || kind == MODULE_PAGE
				|| kind == ORDER_LIST || kind == USER_CENTRE || kind == PHONE_LOGIN || kind == WEB_PAGE
				|| kind == CONTENT || kind == HTML_MODE || kind == PHONEGAP || kind == MEDIA
				|| kind == ITEM_DETAIL || kind == SHOP_ALBUMS || kind == BUY_NOW || kind == BUY
				|| kind == ORDER_PAY || kind == ORDER_ARGUE || kind == TO_USER || kind == AFTER_PAY
				|| kind == ORDER_LOGISTICS || kind == RECEIVER_LIST || kind == RECEIVER_DETAIL
				|| kind == ORDER_EVALUATE || kind == MAP_LIST || kind == MESSAGE_LIST
				|| kind == WEIBO_DETAIL || kind == COMMENT_LIST || kind == PERSON_DETAIL
				|| kind == SHAKE || kind == MAP_CARD;
	}

	/**
	 * Opens the action. target 0 starts a screen, 1 starts it for result 60234, and a negative
	 * target shows it inside container.
	 */
	public static void open(Context context, ActionItem item, InnerItem inner, int target,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		if (item.actionType == FORM && item.openDirectly) {
			start(context, new Intent(context, PaylistActivity.class).putExtra("ActionItem", item), target);
			return;
		}
		switch (item.actionType) {
		case LIST:
		case GRID:
		case IMAGE_TEXT_GRID:
		case FULL_LIST:
		case MAP_LIST:
		case RELOADING_LIST:
			new ListLoadTask(context, item, "", target, inner, container, params).execute();
			break;
		case MODULE_PAGE:
			new OpenModuleTask(context, item, "", target, inner, container, params).execute();
			break;
		case HTML_MODE:
		case PHONEGAP:
		case MEDIA:
		case ORDER_PAY:
		case ORDER_ARGUE:
		case MAP_CARD:
			Class<?> screen = item.actionType == HTML_MODE ? HtmlModeActivity.class
					: item.actionType == PHONEGAP ? PhoneGap.class
					: item.actionType == MEDIA ? MediaPlayerActivity.class
					: item.actionType == ORDER_ARGUE ? WeShopArgueActivity.class
					: item.actionType == MAP_CARD ? MapCardActivity.class : WeShopPayActivity.class;
			start(context, new Intent(context, screen).putExtra("ActionItem", item)
					.putExtra("url", item.apiUrl), target);
			break;
		case BUY_NOW:
		case BUY:
			new BuyTask(context, item, target, inner, container, params).execute();
			break;
		case ORDER_LIST:
			new OrderListTask(context, item, target, inner, container, params).execute();
			break;
		case MESSAGE_LIST:
			new MessageListLoadTask(context, item, target, inner, container, params).execute();
			break;
		case FORM:
		case USER_CENTRE:
		case PHONE_LOGIN:
		case WEB_PAGE:
		case CONTENT:
		case ITEM_DETAIL:
		case SHOP_ALBUMS:
		case TO_USER:
		case AFTER_PAY:
		case ORDER_LOGISTICS:
		case RECEIVER_LIST:
		case RECEIVER_DETAIL:
		case ORDER_EVALUATE:
		case WEIBO_DETAIL:
		case COMMENT_LIST:
		case PERSON_DETAIL:
		case SHAKE:
			openForm(context, item, inner, target, container, params);
			break;
		default:
			showError((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/** Starts the screen: for result 60234 when target is 1. */
	private static void start(Context context, Intent intent, int target) {
		if (target == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}

	/** A form, the user centre, the phone login, a web page and content load themselves. */
	private static void openForm(Context context, ActionItem item, InnerItem inner, int target,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		if (target < 0 && item.actionType != FORM) {
			View view = BaseActivity.screenView((BaseActivity) context, item);
			view.setLayoutParams(params);
			container.addView(view);
			return;
		}
		if (target < 0) {
			ActionView view = new ActionView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.setData((BaseActivity) context, item);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		if (target == 0) {
			context.startActivity(intent);
		} else if (target == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}

	/**
	 * Sends the values of a form ("&name=value" each) with the action to the server, which
	 * answers with the action to run next.
	 */
	public static void submitForm(Activity activity, ActionItem item, String values) {
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new ResultFetcher(new FilePart[0], activity, item, values, null, dialog).start();
	}

	/** Opens the action that was shared under the id (a share link's "AIID"). */
	public static void openShared(Activity activity, String aiid) {
		new ShareActionTask(activity).execute(aiid);
	}

	/** Offers the link with its title to the apps that share text. */
	public static void share(Activity activity, String title, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + " " + url);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	/** Shows the message in a dialog on the main thread. */
	public static void showError(Activity activity, String message, LoadResult result) {
		handler.post(new ShowErrorRunnable(activity, message));
	}
}
