/*
 * Tests a list shown as a grid: paging by scrolling, cell clicks, the dialogs for failed and
 * refused pages, and cell highlighting. openGrid() stores the screen and its GridView in fields,
 * reaching the grid through CListGridView's static getter. Failures are made by changing
 * server.lists. An empty JSONObject for "album" gives a failed page with positive and negative
 * buttons. Removing the list gives a refused page, whose dialog lists the server's actions with
 * Retry last.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client67308.view.CListGridView;
import unnamed.ActionHandler;
import unnamed.ActionItem;

/** A list opened as a grid: its pages, its cells and what happens when a page fails. */
public class GridListTest extends AppTestBase {
	/**
	 * Set by openGrid, which each test calls first.
	 */
	private BaseActivity screen;
	private GridView cells;

	/** Opens the list as a grid from the home screen and waits for its first page. */
	private void openGrid(String list) {
		screen = openList(ActionHandler.GRID, list);
		cells = CListGridView.getGridView(
				(CListGridView) BaseActivity.getContainer(screen).getChildAt(0));
		// Waits for at least one child as well as the adapter, so the first page has been laid out
		// and not only loaded.
		waitFor(() -> cells.getAdapter() != null && cells.getChildCount() > 0);
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		openGrid("album");
		// The first page holds 12 cells. Scrolling to the end asks for the next page, which brings
		// the count to 14.
		assertEquals(12, cells.getAdapter().getCount());
		assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("Album", "Picture 1")));
		cells.scrollListBy(5000);
		waitFor(() -> cells.getAdapter().getCount() == 14);
		cells.scrollListBy(5000);
		assertTrue(texts(cells).contains("Picture 14"));
	}

	@Test
	public void aSectionCellRunsItsDefaultAction() {
		openGrid("news");
		click(cells.getChildAt(0));
		ActionItem opened = (ActionItem) waitForStarted(screen).getSerializableExtra("ActionItem");
		assertEquals("Read story", opened.title);
	}

	@Test
	public void aFailedPageOffersRetry() throws Exception {
		openGrid("album");
		JSONObject album = server.lists.getJSONObject("album");
		server.lists.put("album", new JSONObject()); // a list the server cannot serve
		cells.scrollListBy(5000);
		AlertDialog dialog = waitForDialog();
		assertEquals("Loading failed", shadowOf(dialog).getTitle().toString());
		// Restoring the list before pressing the positive button makes the retried request
		// succeed, so the grid grows to 14.
		server.lists.put("album", album);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(() -> cells.getAdapter().getCount() == 14);
	}

	@Test
	public void closeOnAFailedPageFinishes() throws Exception {
		openGrid("album");
		server.lists.put("album", new JSONObject());
		cells.scrollListBy(5000);
		click(waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRefusedPageListsTheServersActionsAndRetry() throws Exception {
		openGrid("album");
		// Removing the list, rather than emptying it, makes the server refuse it. The dialog then
		// lists actions from that reply, followed by Retry.
		Object album = server.lists.remove("album");
		cells.scrollListBy(5000);
		AlertDialog dialog = waitForDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < items.getCount(); i++) {
			labels.add(items.getItem(i).toString());
		}
		assertTrue(labels.containsAll(List.of("News list", "Photos")));
		assertEquals("Retry", labels.get(labels.size() - 1));
		server.lists.put("album", album);
		// Retry is clicked by position, as the last item in the dialog's list.
		dialog.getListView().performItemClick(null, labels.size() - 1, 0);
		waitFor(() -> cells.getAdapter().getCount() == 14);
	}

	@Test
	public void theSelectedCellIsHighlighted() {
		openGrid("album");
		KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
		cells.requestFocus();
		cells.onKeyDown(right.getKeyCode(), right);
		waitFor(() -> true);
		int first = cells.getSelectedItemPosition();
		// The selected cell takes the header_color background. After the next move right, the
		// previously selected cell goes back to gray_bar_color.
		assertEquals(screen.getResources().getColor(R.color.header_color),
				((ColorDrawable) cells.getSelectedView().getBackground()).getColor());
		cells.onKeyDown(right.getKeyCode(), right);
		waitFor(() -> true);
		assertEquals(screen.getResources().getColor(R.color.gray_bar_color),
				((ColorDrawable) cells.getChildAt(first).getBackground()).getColor());
	}
}
