/*
 * Tests list screens opened from the home grid. listIntent() sets the fourth home item's
 * ActionType, clicks it and returns the intent that starts the list; show() then runs and shows
 * that intent. The tests cover the header and paging, a list inside a start-page tab, server
 * messages for missing or refused lists, retry and close after a failure, reloading when a child
 * returns, and what rows and action names open. Each failure is caused by changing, nulling or
 * removing the fake server's lists, and server.reset() restores them.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client67308.view.CListView;
import unnamed.ActionHandler;
import unnamed.ListInfo;
import unnamed.ModulePage;

public class ListTest extends AppTestBase {

	/** Taps the home's list item and returns the intent of the list screen it starts. */
	private Intent listIntent(int kind) throws Exception {
		// Index 3 is the list item in the seeded home reply, and the click below uses the same
		// position.
		server.home.getJSONArray("Items").getJSONObject(3).put("ActionType", kind);
		main activity = startHome();
		main.getGridView(activity).performItemClick(null, 3, 3);
		return waitForStarted(activity);
	}

	private static BaseActivity show(Intent intent) {
		// visible() attaches the window, so rows are laid out and can be clicked.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
	}

	private BaseActivity openList(int kind) throws Exception {
		return show(listIntent(kind));
	}

	private static CListView list(BaseActivity screen) {
		return (CListView) BaseActivity.getContainer(screen).getChildAt(0);
	}

	private static ListView rows(BaseActivity screen) {
		return CListView.getListView(list(screen));
	}

	@Test
	public void aListOpensWithItsHeaderAndLoadsItsNextPage() throws Exception {
		Intent intent = listIntent(ActionHandler.LIST);
		// List screens are started with FLAG_ACTIVITY_NO_HISTORY.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		BaseActivity screen = show(intent);
		assertTrue(texts(screen.getWindow().getDecorView()).containsAll(
				java.util.Arrays.asList("News list", "Stories of the day", "Top stories", "Story one")));
		// Once the next page has loaded, the list holds three rows, including "Story three".
		waitFor(() -> rows(screen).getAdapter().getCount() == 3);
		assertTrue(texts(rows(screen)).contains("Story three"));
	}

	@Test
	public void aListTabShowsTheListInsideTheScreen() throws Exception {
		org.json.JSONArray items = server.home.getJSONArray("Items");
		// With two start pages, home starts a tabbed screen, and its second tab is the list.
		server.home.put("StartPages", new org.json.JSONArray().put(items.get(0)).put(items.get(3)));
		main activity = startHome();
		BaseActivity screen = show(waitForStarted(activity));
		click(((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1));
		waitFor(() -> BaseActivity.getContainer(screen).getChildAt(0) instanceof CListView);
		waitFor(() -> texts(rows(screen)).contains("Story one"));
	}

	@Test
	public void aMissingListShowsTheServersMessage() throws Exception {
		server.home.getJSONArray("Items").getJSONObject(3).put("ActionParam", "List=gone");
		main activity = startHome();
		main.getGridView(activity).performItemClick(null, 3, 3);
		assertEquals("No such list: gone", shadowOf(waitForDialog()).getMessage().toString());
	}

	@Test
	public void aFailedPageOffersRetryAndClose() throws Exception {
		Intent intent = listIntent(ActionHandler.LIST);
		// Nulling the lists makes the first load fail. reset() restores them before Retry is
		// pressed.
		server.lists = null;
		BaseActivity screen = show(intent);
		AlertDialog dialog = waitForDialog();
		assertEquals("Loading failed", shadowOf(dialog).getTitle().toString());
		server.reset();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		waitFor(() -> rows(screen).getAdapter().getCount() == 3);
		server.lists = null;
		// Runs the list's loader on a new thread to force another, failing load. Close then
		// finishes the screen.
		new Thread(CListView.getLoader(list(screen))).start();
		click(waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRefusedPageShowsTheMessageAsItsRow() throws Exception {
		Intent intent = listIntent(ActionHandler.LIST);
		server.lists.remove("news");
		BaseActivity screen = show(intent);
		assertEquals("No such list: news", shadowOf(waitForDialog()).getMessage().toString());
		// A refusal shows its message in a dialog and also as the list's only row.
		waitFor(() -> rows(screen).getAdapter().getCount() == 1);
		assertEquals("[No such list: news]", texts(rows(screen)).toString());
	}

	@Test
	public void aReloadingListLoadsAgainWhenItsChildCloses() throws Exception {
		BaseActivity screen = openList(ActionHandler.RELOADING_LIST);
		waitFor(() -> rows(screen).getAdapter().getCount() == 3);
		// Renames the first section after the first load. When the child screen's result comes
		// back, the list loads again and shows the new title.
		server.lists.getJSONObject("news").getJSONArray("Sections").getJSONObject(0).put("Title", "Story renamed");
		click(((ViewGroup) screen.findViewById(R.id.list_actions)).getChildAt(0).findViewById(R.id.actionname));
		shadowOf(screen).receiveResult(waitForStarted(screen), 0, null);
		waitFor(() -> texts(rows(screen)).contains("Story renamed"));
	}

	@Test
	public void aSectionRowRunsItsDefaultActionElseItsFirst() throws Exception {
		BaseActivity screen = openList(ActionHandler.LIST);
		// Row 0 runs its default action and opens "News". Row 1 has no default, so it falls back
		// to its first action and opens "About".
		click(rows(screen).getChildAt(0));
		assertEquals("News", page(screen));
		click(rows(screen).getChildAt(1));
		assertEquals("About", page(screen));
	}

	@Test
	public void anActionNameIsMarkedAndOpened() throws Exception {
		BaseActivity screen = openList(ActionHandler.LIST);
		ViewGroup actions = (ViewGroup) screen.findViewById(R.id.list_actions);
		click(actions.getChildAt(1).findViewById(R.id.actionname));
		TextView chosen = (TextView) actions.getChildAt(1).findViewById(R.id.actionname);
		// The clicked action name takes the actionlistitemselect color and opens its page.
		assertEquals(screen.getResources().getColor(R.color.actionlistitemselect), chosen.getCurrentTextColor());
		assertEquals("About", page(screen));
	}

	private static String page(BaseActivity screen) {
		Intent intent = waitForStarted(screen);
		return ((ModulePage) intent.getSerializableExtra("ModulePage")).title;
	}
}
