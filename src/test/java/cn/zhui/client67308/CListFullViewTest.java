/*
 * Tests the full list screen, opened through openList as FULL_LIST on the server's "feed" list. It
 * covers loading the next page at the end, refresh by pulling down, and the retry state after a
 * failed or an empty load. The tests edit the server's list JSON directly between loads to change
 * what the next load returns.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import unnamed.ActionHandler;

public class CListFullViewTest extends AppTestBase {

	private BaseActivity openFeed() {
		return openList(ActionHandler.FULL_LIST, "feed");
	}

	private static void pullDown(View list) {
		// A press at y 10, then moves to 120 and 250 and a release: a 240-pixel drag down from the
		// top, which the list takes as a pull to refresh.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 120, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 250, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, 250, 0));
	}

	private JSONObject feed() throws Exception {
		return server.lists.getJSONObject("feed");
	}

	@Test
	public void theNextPageLoadsAtTheEnd() throws Exception {
		// Adds posts 4 to 20 to the three seeded ones, 20 in all. The first page shows 12 of them,
		// and the next load brings the count to 20.
		for (int i = 4; i <= 20; i++) {
			feed().getJSONArray("Sections").put(new JSONObject().put("Title", "Post " + i));
		}
		BaseActivity activity = openFeed();
		ListView list = activity.findViewById(R.id.full_list);
		View footer = activity.findViewById(R.id.full_footer);
		assertEquals(12, list.getAdapter().getCount());
		// Selecting the last row reaches the end, so the footer shows while the next page loads
		// and hides once all 20 rows are there.
		list.setSelection(11);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, footer.getVisibility());
		waitFor(() -> list.getAdapter().getCount() == 20);
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void pullingDownRefreshes() throws Exception {
		BaseActivity activity = openFeed();
		feed().getJSONArray("Sections").getJSONObject(0).put("Title", "Fresh post");
		View list = activity.findViewById(R.id.full_list);
		// Waits until all three rows are laid out, so the drag lands on rows.
		waitFor(() -> ((ListView) list).getChildCount() == 3);
		pullDown(list);
		waitFor(() -> texts(list).contains("Fresh post"));
	}

	@Test
	public void aFailedLoadOffersRetry() throws Exception {
		BaseActivity activity = openFeed();
		View list = activity.findViewById(R.id.full_list);
		// Removing the list makes the next load fail with the server's message. That message shows
		// in the state view while the list is hidden, until the list is put back and retry is
		// pressed.
		JSONObject feed = (JSONObject) server.lists.remove("feed");
		pullDown(list);
		View state = activity.findViewById(R.id.full_state);
		waitFor(() -> state.getVisibility() == View.VISIBLE);
		assertTrue(texts(state).contains("Loading failed: No such list: feed"));
		assertEquals(View.GONE, list.getVisibility());
		server.lists.put("feed", feed);
		click(activity.findViewById(R.id.retry_button));
		waitFor(() -> list.getVisibility() == View.VISIBLE && texts(list).contains("Post one"));
	}

	@Test
	public void anEmptyListOffersRetry() throws Exception {
		feed().put("Sections", new JSONArray());
		BaseActivity activity = openFeed();
		View state = activity.findViewById(R.id.full_state);
		assertTrue(texts(state).contains("Nothing to show."));
		// reset restores the seeded list, so the retry finds posts and the empty state hides.
		server.reset();
		click(activity.findViewById(R.id.retry_button));
		waitFor(() -> texts(activity.findViewById(R.id.full_list)).contains("Post one"));
		assertEquals(View.GONE, state.getVisibility());
	}
}
