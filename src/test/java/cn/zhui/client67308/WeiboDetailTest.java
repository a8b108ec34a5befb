/*
 * Opens post-detail and comment-list screens through ActionHandler from the home screen and checks
 * what the server's posts and comments turn into: list rows, paging, links that start further
 * ActionItems, the second tab, retry after an error, replies, and deleting one's own comments. The
 * open helper returns the first view in the new BaseActivity's container, and each test casts it
 * to the page class it expects.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.zhui.client67308.view.WeShopCommentListView;
import cn.zhui.client67308.view.WeiboDetailPageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LinkSpan;

/** A post's detail and its comments. */
public class WeiboDetailTest extends AppTestBase {

	/**
	 * Handles the item on a fresh home screen, then builds the BaseActivity from the intent that
	 * the handler started.
	 */
	private View open(int kind, String post) {
		main home = startHome();
		ActionItem item = new ActionItem();
		item.actionType = kind;
		item.sourceId = post;
		ActionHandler.handle(home, item, null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
		return BaseActivity.getContainer(activity).getChildAt(0);
	}

	private static String row(ListView list, int position) {
		// Builds the row through the adapter with no recycled view and lists its texts, so a row
		// can be checked even when it is not on screen.
		return texts(list.getAdapter().getView(position, null, list)).toString();
	}

	private static ActionItem opened(WeiboDetailPageView view) {
		// Takes the next started intent from the shadow's queue and reads the ActionItem it
		// carries.
		return (ActionItem) shadowOf(WeiboDetailPageView.getActivity(view)).getNextStartedActivity()
				.getSerializableExtra("ActionItem");
	}

	@Test
	public void thePostsActionsAndLinksOpenAndTheTabsSwitchAndPageOn() {
		WeiboDetailPageView view = (WeiboDetailPageView) open(ActionHandler.WEIBO_DETAIL, "801");
		ListView list = WeiboDetailPageView.getListView(view);
		// The first load gives four rows; selecting the last one (position 3) must load more,
		// raising the count to five.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		list.setSelection(3);
		waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("[Cy Wu: Any shirts left?]", row(list, 0));
		assertEquals("[Bo Chen: Great prices!]", row(list, 2));
		assertEquals("[More to read (tap to reload)]", row(list, 3));
		assertTrue(texts(view).contains("The sale starts today. See the #new photos# too."));

		click(view.findViewById(R.id.weibo_first));
		assertEquals(ActionHandler.COMMENT_LIST, opened(view).actionType);
		click(view.findViewById(R.id.weibo_title));
		assertEquals("501", opened(view).sourceId);
		TextView text = view.findViewById(R.id.weibo_text);
		((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class)[0].onClick(text);
		assertEquals("502", opened(view).sourceId);

		click(WeiboDetailPageView.getTabTwoTitle(view));
		// After the tab switch, the main looper is idled for 500 ms. The list must then show the
		// second tab's rows, and the tab title must turn 0xFF1565C0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("[Bo Chen, Worth a look]", row(list, 0));
		assertEquals(0xFF1565C0, WeiboDetailPageView.getTabTwoTitle(view).getCurrentTextColor());
	}

	@Test
	public void aFailedLoadOffersRetryAndTheHeaderRowReloads() throws Exception {
		WeiboDetailPageView view = (WeiboDetailPageView) open(ActionHandler.WEIBO_DETAIL, "802");
		AlertDialog error = waitForDialog();
		assertEquals("No such post: 802", shadowOf(error).getMessage().toString());
		// Before the retry, post 802 gets 801's data and a single comment, after which the list
		// must reach three rows.
		server.posts.put("802", server.posts.get("801"));
		server.comments.put("802", new JSONArray().put(new JSONObject("{ID:7,User:demo,Text:Hi}")));
		click(error.getButton(AlertDialog.BUTTON_NEUTRAL));
		ListView list = WeiboDetailPageView.getListView(view);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

		server.comments.getJSONArray("802").put(new JSONObject("{ID:8,User:demo,Text:Again}"));
		// A second comment is added on the server, and a tap on row 1 reloads. The newer comment
		// must come first, and the first tab must read Comments (2).
		click(list.getAdapter().getView(1, null, list));
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("[demo: Again]", row(list, 0));
		assertEquals("Comments (2)", WeiboDetailPageView.getTabOneTitle(view).getText().toString());
	}

	@Test
	public void aReplyIsPrefilledAndSentAndOnlyOnesOwnCommentFadesOut() {
		WeShopCommentListView view = (WeShopCommentListView) open(ActionHandler.COMMENT_LIST, "801");
		ListView list = WeShopCommentListView.getCommentList(view);
		// Waits for three laid-out rows. Reply on the third row (Bo Chen's) must prefill "@Bo
		// Chen:" with the cursor after it, at 9: one for @, seven for "Bo Chen", one for the
		// colon.
		waitFor(() -> list.getChildCount() == 3);
		click(list.getChildAt(2).findViewById(R.id.comment_reply));
		EditText input = WeShopCommentListView.getCommentInput(view);
		assertEquals("@Bo Chen:", input.getText().toString());
		assertEquals(9, input.getSelectionStart());
		input.append(" Thanks!");
		// The send button is the second child of the view's second child. After sending, the new
		// comment leads the list and the input is cleared; the split drops everything from the
		// first ", 20" on.
		click(((ViewGroup) view.getChildAt(1)).getChildAt(1));
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("[demo, @Bo Chen: Thanks!", row(list, 0).split(", 20")[0]);
		assertTrue(row(list, 3).startsWith("[Bo Chen, 2, Great prices!"));
		assertEquals("", input.getText().toString());

		// A long press on someone else's comment only shows a refusal. A long press on one's own
		// row 0 removes it, leaving Cy Wu's comment first.
		list.getChildAt(1).performLongClick();
		assertEquals("You can delete only your own comments.", shadowOf(waitForDialog()).getMessage().toString());
		list.getChildAt(0).performLongClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertTrue(row(list, 0).startsWith("[Cy Wu"));
	}

	@Test
	public void anOwnCommentScrolledOffScreenIsRemovedToo() throws Exception {
		// Twenty own comments, IDs 100 to 119, are added so the list can scroll.
		for (int i = 0; i < 20; i++) {
			server.comments.getJSONArray("801").put(new JSONObject().put("ID", 100 + i).put("User", "demo")
					.put("Level", 1).put("Text", "Note " + i).put("Pics", new JSONArray()).put("Time", "2026-04-02 10:00"));
		}
		WeShopCommentListView view = (WeShopCommentListView) open(ActionHandler.COMMENT_LIST, "801");
		ListView list = WeShopCommentListView.getCommentList(view);
		waitFor(() -> list.getChildCount() > 0);
		int count = list.getAdapter().getCount();
		// The long press starts removing the top own comment. The list is then scrolled to its
		// end, and measured and laid out by hand so the selection takes effect and the pressed row
		// is off screen. The count must still drop by one, and Note 18 must then lead.
		list.getChildAt(0).performLongClick();
		list.setSelection(count - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		assertTrue(list.getFirstVisiblePosition() > 0);
		waitFor(() -> list.getAdapter().getCount() == count - 1);
		assertTrue(row(list, 0).startsWith("[demo, Note 18"));
	}
}
