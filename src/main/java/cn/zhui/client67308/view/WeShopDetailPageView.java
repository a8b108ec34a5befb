/*
 * Builds an item's detail page from its layout, adds a picture gallery and a quantity picker into
 * their frames, and wires the buttons and the three tabs to listeners. The page registers itself
 * for activity results and starts a DetailTask. detail stays null until show stores a loaded
 * DetailSource. show fills the texts, the total price, the favourites and the pictures, then
 * starts the load task and a daemon thread that plays the pictures. The accessors that read detail
 * (updateFavCount, getShareAction, isBuyable, getItemId, getSkuId, getUnitPrice) work only after
 * show has run. The touch and autoplay helpers share galleryTouched, playingBackward and
 * optionPanelHidden through static getters and setters.
 */
package cn.zhui.client67308.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.LoginActivity;
import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.PictureGallery;
import cn.zhui.client67308.component.QuantityPicker;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.Api;
import unnamed.BuyClickListener;
import unnamed.DetailAddCartClickListener;
import unnamed.DetailAlbumItemClickListener;
import unnamed.DetailAutoPlayRunnable;
import unnamed.DetailBuyNowClickListener;
import unnamed.DetailDialogDismissListener;
import unnamed.DetailFavClickListener;
import unnamed.DetailLayoutListener;
import unnamed.DetailLoadTaskStarter;
import unnamed.DetailMoreClickListener;
import unnamed.DetailOrdersClickListener;
import unnamed.DetailPictureAdapter;
import unnamed.DetailPriceChangeListener;
import unnamed.DetailShareClickListener;
import unnamed.DetailSource;
import unnamed.DetailTabOneClickListener;
import unnamed.DetailTabTwoClickListener;
import unnamed.DetailTabZeroClickListener;
import unnamed.DetailTask;
import unnamed.DetailTouchListener;
import unnamed.FavAvatarAdapter;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.CartCountTask;

/**
 * An item's detail page (the action's sourceId is the item): its pictures, which play by
 * themselves, price, favourites, the option panel with the quantity, add to cart, buy now, buy the
 * cart, share, its own action, the orders, and three tabs: description, specifications, fans.
 */
public class WeShopDetailPageView extends FrameLayout implements ActivityResultListener {
	private BaseActivity activity;
	private Handler uiHandler;
	private DetailSource detail;
	private Dialog progressDialog;
	private PictureGallery gallery;
	private QuantityPicker quantityPicker;
	/**
	 * Starts as true: the page opens with the option panel counted as hidden.
	 */
	private boolean optionPanelHidden = true;
	/**
	 * Set and read by the gallery helpers only through the static accessors; false until set.
	 */
	private boolean galleryTouched;
	/**
	 * Starts as false and changes only through setPlayingBackward.
	 */
	private boolean playingBackward;
	private FavAvatarAdapter favAdapter;
	/**
	 * Null until setLoginCheckTask stores a task, so helpers that read it must allow for null.
	 */
	private LoginCheckTask loginCheckTask;
	/**
	 * Null until setCartCountTask stores a task.
	 */
	private CartCountTask cartCountTask;

	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		uiHandler = activity.handler;
		// Made once, here; getProgressDialog always returns this same dialog.
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.weshop_detail, this);
		gallery = new PictureGallery(activity);
		// The gallery's touches go to a DetailTouchListener over this page, and its item clicks go
		// to DetailAlbumItemClickListener.
		gallery.setTouchCallback(new DetailTouchListener(this));
		gallery.setOnItemClickListener(new DetailAlbumItemClickListener(this));
		((FrameLayout) findViewById(R.id.detail_gallery_frame)).addView(gallery);
		quantityPicker = new QuantityPicker(activity);
		// Each value change of the picker goes to a DetailPriceChangeListener, the same kind that
		// show calls directly.
		quantityPicker.setOnValueChangeListener(new DetailPriceChangeListener(this));
		((FrameLayout) findViewById(R.id.detail_quantity_frame)).addView(quantityPicker);
		findViewById(R.id.detail_add_cart).setOnClickListener(new DetailAddCartClickListener(this));
		findViewById(R.id.detail_buy_now).setOnClickListener(new DetailBuyNowClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.detail_fav).setOnClickListener(new DetailFavClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new DetailShareClickListener(this));
		findViewById(R.id.detail_more).setOnClickListener(new DetailMoreClickListener(this));
		findViewById(R.id.detail_orders).setOnClickListener(new DetailOrdersClickListener(this));
		findViewById(R.id.detail_tab0).setOnClickListener(new DetailTabZeroClickListener(this));
		findViewById(R.id.detail_tab1).setOnClickListener(new DetailTabOneClickListener(this));
		findViewById(R.id.detail_tab2).setOnClickListener(new DetailTabTwoClickListener(this));
		// Registered before the task starts, so a login result that arrives later is heard.
		activity.addActivityResultListener(this);
		// Started last, once every view and listener exists.
		new DetailTask(this, item).execute();
	}

	/** Shows the loaded detail, checks the login or loads the cart badge, and plays the pictures. */
	public static void show(WeShopDetailPageView view, DetailSource detail) {
		// Stored first, because updateFavCount and the listeners called below read view.detail.
		view.detail = detail;
		view.activity.setHeader(detail.item.title, null);
		((TextView) view.findViewById(R.id.detail_title)).setText(detail.item.title);
		((TextView) view.findViewById(R.id.detail_price)).setText(detail.item.currency.symbol
				+ String.format("%.2f", detail.item.price));
		// Called directly with quantity 1, so the total shows before the picker is ever changed.
		new DetailPriceChangeListener(view).onValueChanged(1);
		getFavIcon(view).setImageResource(detail.item.favorited ? R.drawable.fav_on : R.drawable.fav_off);
		updateFavCount(view);
		((TextView) view.findViewById(R.id.detail_text)).setText(detail.content.text);
		((TextView) view.findViewById(R.id.detail_body1)).setText(detail.content.specs);
		// Kept in a field so that setFavAdapter can later replace it and getFavAdapter can return
		// it.
		view.favAdapter = new FavAvatarAdapter(view, detail.item.favUsers);
		getFavGrid(view).setAdapter(view.favAdapter);
		view.gallery.setAdapter(new DetailPictureAdapter(view.activity, detail.item.pictureUrls));
		// The detail image is loaded only when imageUrl is not the empty string; its URL asks for
		// a 320×240 picture.
		if (!detail.content.imageUrl.equals("")) {
			view.activity.imageLoader.load(view.activity, Api.imageUrl(view.activity,
					detail.content.imageUrl, 320, 240), getDetailImage(view), null, 0, 0, null, 0);
		}
		// The layout listener is added only when there are picture sizes to lay out.
		if (!detail.content.pictureSizes.isEmpty()) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(new DetailLayoutListener(view));
		}
		// The same starter runs again from onActivityResult after a login.
		new DetailLoadTaskStarter(view, detail).call();
		// A daemon thread doesn't keep the process alive, and each call to show starts another
		// one.
		Thread autoPlay = new Thread(new DetailAutoPlayRunnable(view));
		autoPlay.setDaemon(true);
		autoPlay.start();
	}

	/** Shows tab 0 (description), 1 (specifications) or 2 (fans). */
	public void setTab(int tab) {
		// Any value other than 0, 1 or 2 hides all three bodies.
		findViewById(R.id.detail_body0).setVisibility(tab == 0 ? VISIBLE : GONE);
		findViewById(R.id.detail_body1).setVisibility(tab == 1 ? VISIBLE : GONE);
		findViewById(R.id.detail_body2).setVisibility(tab == 2 ? VISIBLE : GONE);
	}

	/** After a login from this page, the login check runs again. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the one checkLogin uses for the login screen, so only a successful
		// login from this page reruns the starter.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			new DetailLoadTaskStarter(this, detail).call();
		}
	}

	/** Whether the shop knows the user; if not, the login opens. */
	public static boolean checkLogin(WeShopDetailPageView view) {
		// The login screen opens asynchronously, so this call returns false at once for a user who
		// isn't logged in; the caller learns of a later login only through onActivityResult.
		if (!MyApplication.loggedIn) {
			view.activity.startActivityForResult(new Intent(view.activity, LoginActivity.class)
					.putExtra("isExtends", true), 1);
		}
		return MyApplication.loggedIn;
	}

	/** Shows the message in a dialog. */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// The OK button runs a DetailDialogDismissListener over this page.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_ok,
				new DetailDialogDismissListener(view)).show();
	}

	/**
	 * Reads view.detail, so it can run only after show; the count is filled into the fav_count
	 * string.
	 */
	public static void updateFavCount(WeShopDetailPageView view) {
		((TextView) view.findViewById(R.id.detail_fav_count)).setText(
				view.activity.getString(R.string.fav_count, view.detail.item.favoriteCount));
	}

	/** The page's item as an action that opens this page, for sharing. */
	public static ActionItem getShareAction(WeShopDetailPageView view) {
		// Builds a fresh ActionItem: an ITEM_DETAIL action whose sourceId is the item id in
		// decimal (1024 gives "1024") and whose title is the item's title.
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.ITEM_DETAIL;
		item.sourceId = String.valueOf(view.detail.item.itemId);
		item.title = view.detail.item.title;
		return item;
	}

	public static BaseActivity getHostActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static DetailSource getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static boolean isBuyable(WeShopDetailPageView view) {
		return view.detail.item.buyable;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detail.item.itemId;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.detail.item.skuId;
	}

	public static QuantityPicker getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.detail.item.price;
	}

	/**
	 * These view getters look the view up with findViewById on each call instead of caching it.
	 */
	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detail_total);
	}

	public static TextView getCartCountText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detail_cart_count);
	}

	public static boolean isOptionPanelHidden(WeShopDetailPageView view) {
		return view.optionPanelHidden;
	}

	public static void setOptionPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.optionPanelHidden = hidden;
	}

	public static View getOptionPanel(WeShopDetailPageView view) {
		return view.findViewById(R.id.detail_options);
	}

	public static View getOptionArrow(WeShopDetailPageView view) {
		return view.findViewById(R.id.detail_option_arrow);
	}

	public static PictureGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isGalleryTouched(WeShopDetailPageView view) {
		return view.galleryTouched;
	}

	public static void setGalleryTouched(WeShopDetailPageView view, boolean touched) {
		view.galleryTouched = touched;
	}

	public static boolean isPlayingBackward(WeShopDetailPageView view) {
		return view.playingBackward;
	}

	public static void setPlayingBackward(WeShopDetailPageView view, boolean backward) {
		view.playingBackward = backward;
	}

	public static ImageView getDetailImage(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.detail_image);
	}

	public static View getFavLayout(WeShopDetailPageView view) {
		return view.findViewById(R.id.detail_fav_layout);
	}

	public static GridView getFavGrid(WeShopDetailPageView view) {
		return (GridView) view.findViewById(R.id.detail_fav_grid);
	}

	public static ImageView getFavIcon(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.detail_fav);
	}

	public static FavAvatarAdapter getFavAdapter(WeShopDetailPageView view) {
		return view.favAdapter;
	}

	public static void setFavAdapter(WeShopDetailPageView view, FavAvatarAdapter adapter) {
		view.favAdapter = adapter;
	}

	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView view) {
		return view.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView view, LoginCheckTask task) {
		view.loginCheckTask = task;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
		view.cartCountTask = task;
	}
}
