/*
 * Tests the item detail page and the shop album list. Each test opens BaseActivity with an
 * ActionItem extra whose actionType and sourceId pick the screen and the item. It waits for the
 * page's views to fill from the fake server, then clicks views and checks text, visibility,
 * toasts, dialogs and the intents the page starts. The favourite and login tests change
 * server.favourites and server.carts after or before loading, so that the server and the page
 * disagree. Helpers read the gallery, the option panel and the loaded detail through
 * WeShopDetailPageView's static getters.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.zhui.client67308.view.WeShopDetailPageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.ModulePage;
import unnamed.OrderData;
import unnamed.OrderListResult;

public class DetailTest extends AppTestBase {

	/**
	 * Builds BaseActivity and runs it through setup, with the ActionItem in the "ActionItem"
	 * extra. kind and source go straight into actionType and sourceId, so the same helper opens
	 * item details and shop albums.
	 */
	private static BaseActivity open(int kind, String source) {
		ActionItem item = new ActionItem();
		item.actionType = kind;
		item.sourceId = source;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
	}

	/** The detail page of the item, loaded, with the seeded user logged in to the shop. */
	private BaseActivity detail(String item) {
		// Set before the activity is built, so the page starts with the seeded user's login.
		Api.loginString = server.login("demo");
		BaseActivity activity = open(ActionHandler.ITEM_DETAIL, item);
		// Waiting for the cart-count text as well as the title means tests start only after both
		// the item and the cart count have been filled in, and after MyApplication.loggedIn is
		// set.
		waitFor(() -> MyApplication.loggedIn && activity.findViewById(R.id.detail_title) != null
				&& text(activity, R.id.detail_title).length() > 0
				&& text(activity, R.id.detail_cart_count).length() > 0);
		return activity;
	}

	private static String text(BaseActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads favoriteCount from the detail the page holds rather than from its label, so a test can
	 * check that the page kept its count after the server refused a change.
	 */
	private static int favourites(BaseActivity activity) {
		return WeShopDetailPageView.getDetail((WeShopDetailPageView) BaseActivity.getContainer(activity)
				.getChildAt(0)).item.favoriteCount;
	}

	/**
	 * Takes the next started intent's "OrderList" extra and returns each order's title in list
	 * order.
	 */
	private static List<String> ordersShown(BaseActivity activity) {
		List<String> titles = new ArrayList<String>();
		for (Object each : ((OrderListResult) waitForStarted(activity).getSerializableExtra("OrderList")).orders) {
			titles.add(((OrderData) each).title);
		}
		return titles;
	}

	@Test
	public void theDetailLoadsPlaysItsPicturesSwitchesTabsAndOpensTheAlbum() {
		// Counted before the page opens, so the wait below can check that the page's background
		// work has ended and the count is back to where it was.
		long pools = threads("pool-");
		BaseActivity activity = detail("7001");
		waitFor(() -> threads("pool-") <= pools);
		assertEquals("$12.50", text(activity, R.id.detail_price));
		assertEquals(View.GONE, activity.findViewById(R.id.detail_cart_count).getVisibility());
		click(activity.findViewById(R.id.detail_tab1));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_body1).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.detail_body0).getVisibility());
		click(activity.findViewById(R.id.detail_tab0));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_body0).getVisibility());
		View image = activity.findViewById(R.id.detail_image);
		// The image height is derived from its width at 300/400 in integer math: a width of 400
		// gives a height of 300. The wait covers the time before layout, when the width is still
		// 0.
		waitFor(() -> image.getWidth() > 0 && image.getLayoutParams().height == 300 * image.getWidth() / 400);

		WeShopDetailPageView page = (WeShopDetailPageView) BaseActivity.getContainer(activity).getChildAt(0);
		// Waits for auto-play to move the gallery to the second picture, then clicks it. The album
		// must receive all three picture URLs, not only the one shown.
		waitFor(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);
		WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void thePicturesStopPlayingWhenThePageCloses() {
		// The count threads() gives for the auto-play runnable before the page opens. The wait
		// below must see it rise while the page is open.
		long before = threads("unnamed.DetailAutoPlayRunnable");
		Api.loginString = server.login("demo");
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.ITEM_DETAIL;
		item.sourceId = "7001";
		// Keeps the ActivityController rather than just the activity, so the test can call
		// destroy() itself.
		org.robolectric.android.controller.ActivityController<BaseActivity> page = Robolectric
				.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup();
		waitFor(() -> threads("unnamed.DetailAutoPlayRunnable") > before);
		page.destroy();
		// After destroy, the count must fall back to its starting value, which shows that
		// auto-play ends with the page.
		waitFor(() -> threads("unnamed.DetailAutoPlayRunnable") <= before);
	}

	@Test
	public void addingToTheCartOpensTheOptionsThenAddsAndBuyingMakesOrders() {
		BaseActivity activity = detail("7001");
		// The first add-to-cart tap only opens the options panel; the second tap, after a quantity
		// is chosen, adds the item.
		click(activity.findViewById(R.id.detail_add_cart));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_options).getVisibility());
		ViewGroup picker = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.detail_quantity_frame)).getChildAt(0);
		waitFor(() -> !WeShopDetailPageView.isOptionPanelHidden(
				(WeShopDetailPageView) BaseActivity.getContainer(activity).getChildAt(0)));
		// Clicking the picker's third child makes the quantity 2, so the total becomes 2 × $12.50
		// = $25.00. The cart badge then reads 2.
		click(picker.getChildAt(2));
		assertEquals("$25.00", text(activity, R.id.detail_total));
		click(activity.findViewById(R.id.detail_add_cart));
		waitFor(() -> "Added to the cart.".equals(ShadowToast.getTextOfLatestToast()));
		// Waits for the add task to end before reading the badge, so the cart count checked is the
		// final one.
		waitFor(() -> threads("unnamed.CartAddTask") == 0);
		assertEquals("2", text(activity, R.id.detail_cart_count));
		assertEquals(2, MyApplication.cartCount);

		// Buy now orders the chosen quantity, shown as the single order "Linen shirt x2".
		click(activity.findViewById(R.id.detail_buy_now));
		assertEquals(List.of("Linen shirt x2"), ordersShown(activity));
		click(activity.findViewById(R.id.detail_buy));
		assertEquals(List.of("Linen shirt x2"), ordersShown(activity));
		// The first buy still orders the two shirts. A second buy right after it finds nothing
		// left, and shows a dialog instead of an order screen.
		click(activity.findViewById(R.id.detail_buy));
		assertEquals("There is nothing to buy.", shadowOf(waitForDialog()).getMessage().toString());
	}

	@Test
	public void anItemNotOnSaleIsRefused() {
		// Item 7002 loads like any other item. Only the add, sent once the options panel is open,
		// is refused with a toast.
		BaseActivity activity = detail("7002");
		click(activity.findViewById(R.id.detail_add_cart));
		waitFor(() -> !WeShopDetailPageView.isOptionPanelHidden(
				(WeShopDetailPageView) BaseActivity.getContainer(activity).getChildAt(0)));
		click(activity.findViewById(R.id.detail_add_cart));
		waitFor(() -> "This item is not on sale.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theFavouriteTogglesWithItsAvatarsAndARefusalSaysSo() {
		BaseActivity activity = detail("7001");
		GridView fans = activity.findViewById(R.id.detail_fav_grid);
		click(activity.findViewById(R.id.detail_fav));
		// The label reads "N likes". After one tap it is "1 likes", and the fan grid holds one
		// avatar, which is visible only on the third tab.
		waitFor(() -> text(activity, R.id.detail_fav_count).equals("1 likes"));
		assertEquals(1, fans.getAdapter().getCount());
		assertFalse(fans.isShown());
		click(activity.findViewById(R.id.detail_tab2));
		assertTrue(fans.isShown());
		assertEquals(R.drawable.fav_on, shadowOf(((ImageView) activity
				.findViewById(R.id.detail_fav)).getDrawable()).getCreatedFromResId());
		click(activity.findViewById(R.id.detail_fav));
		waitFor(() -> text(activity, R.id.detail_fav_count).equals("0 likes"));
		// At zero likes the whole favourite layout is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.detail_fav_layout).getVisibility());

		// The server is told that "demo" already likes 7001 before the page loads, and the list is
		// cleared afterwards. The page therefore offers an unlike that the server refuses, and
		// keeps its count of 1; the third page tests the reverse.
		server.favourites.put("7001", new ArrayList<>(List.of("demo")));
		BaseActivity again = detail("7001");
		server.favourites.get("7001").clear();
		click(again.findViewById(R.id.detail_fav));
		android.app.AlertDialog refused = waitForDialog();
		assertEquals("It is not a favourite.", shadowOf(refused).getMessage().toString());
		assertEquals(1, favourites(again));
		refused.dismiss();
		BaseActivity third = detail("7001");
		server.favourites.get("7001").add("demo");
		click(third.findViewById(R.id.detail_fav));
		assertEquals("It is already a favourite.", shadowOf(waitForDialog()).getMessage().toString());
		assertEquals(0, favourites(third));
	}

	@Test
	public void aLoginFromThePageIsKnownThereAndShowsTheCartBadge() {
		// Seeds three of item 7001 in demo's cart. The page opens without a login, so the badge
		// can show 3 only after the login below.
		server.carts.put("demo", new java.util.HashMap<>(Map.of("7001", 3)));
		BaseActivity activity = open(ActionHandler.ITEM_DETAIL, "7001");
		waitFor(() -> activity.findViewById(R.id.detail_title) != null && text(activity, R.id.detail_title).length() > 0);
		// Without a login, a favourite tap starts the login screen. The test drives that screen
		// directly and feeds its result code back to the page with receiveResult.
		click(activity.findViewById(R.id.detail_fav));
		Intent open = waitForStarted(activity);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("demo");
		((EditText) login.findViewById(R.id.password)).setText("demo123");
		click(login.findViewById(R.id.loginBtn));
		waitFor(login::isFinishing);
		shadowOf(activity).receiveResult(open, shadowOf(login).getResultCode(), null);
		// Once the login result arrives, the page shows the seeded cart count of 3, and a second
		// favourite tap then counts.
		waitFor(() -> text(activity, R.id.detail_cart_count).equals("3"));
		click(activity.findViewById(R.id.detail_fav));
		waitFor(() -> text(activity, R.id.detail_fav_count).equals("1 likes"));
	}

	@Test
	public void shareMoreAndOrdersOpenTheirScreens() {
		BaseActivity activity = detail("7001");
		// Share passes the title, the first image path and an ActionItem carrying the item's
		// sourceId.
		click(activity.findViewById(R.id.detail_share));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Linen shirt", share.getStringExtra("Title"));
		assertEquals("/image/shirt-1.png", share.getStringExtra("ImageURL"));
		assertEquals("7001", ((ActionItem) share.getSerializableExtra("ActionItem")).sourceId);
		click(activity.findViewById(R.id.detail_more));
		assertEquals("About", ((ModulePage) waitForStarted(activity).getSerializableExtra("ModulePage")).title);
		click(activity.findViewById(R.id.detail_orders));
		// The orders button lists both of the seeded user's orders, in this order.
		assertEquals(List.of("Linen shirt", "Straw hat"), ordersShown(activity));
	}

	@Test
	public void aShopsAlbumsListTheirCoversAndOpenOne() {
		// Opens the albums of shop 501. The first cover's name carries its picture count,
		// "Spring(2)".
		BaseActivity activity = open(ActionHandler.SHOP_ALBUMS, "501");
		ListView covers = (ListView) BaseActivity.getContainer(activity).getChildAt(0);
		waitFor(() -> covers.getAdapter() != null);
		View spring = covers.getAdapter().getView(0, null, covers);
		assertEquals("Spring(2)", ((TextView) spring.findViewById(R.id.wspot_album_name)).getText().toString());
		waitFor(() -> ((ImageView) spring.findViewById(R.id.wspot_album_image)).getDrawable() != null);
		// Clicking a cover replaces the page with that album. Its name appears in the window, and
		// its two pictures are the children of the container's inner view.
		click(spring);
		assertTrue(texts(activity.getWindow().getDecorView()).contains("Spring"));
		assertEquals(2, ((ViewGroup) ((ViewGroup) BaseActivity.getContainer(activity).getChildAt(0))
				.getChildAt(0)).getChildCount());
	}
}
