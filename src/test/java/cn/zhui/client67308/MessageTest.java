/*
 * Covers the message screens. The inbox test opens the list by an action, embeds it into another
 * screen's container, follows a row into a conversation and checks that a conversation without
 * login asks for it instead of loading; the conversation test loads an earlier page from the top,
 * refuses an empty message, sends one and leaves by the back key with a result code.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;

public class MessageTest extends AppTestBase {

	private static WeShopMessageHistroyListView chat(Intent intent) {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) BaseActivity.getContainer(activity)
				.getChildAt(0);
		// Waiting until the adapter exists keeps row reads from running before the list is filled.
		waitFor(() -> WeShopMessageHistroyListView.getMessageListView(view).getAdapter() != null);
		return view;
	}

	private static List<String> row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list));
	}

	@Test
	public void theInboxOpensForAResultOrEmbeddedAndARowOpensTheConversation() {
		Api.loginString = server.login("demo");
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem inbox = new ActionItem();
		inbox.actionType = ActionHandler.MESSAGE_LIST;
		ActionHandler.handle(home, inbox, null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, waitForStarted(home)).setup().get();
		ListView rows = (ListView) BaseActivity.getContainer(screen).getChildAt(0);
		assertEquals(2, rows.getAdapter().getCount());
		// An inbox row gives two texts: the sender with the time, and the last message prefixed by
		// its author.
		assertEquals(Arrays.asList("Anna   2025-06-06 18:05:00", "Me: Yes, see you there."), row(rows, 0));
		// open places the inbox view into home's container instead of starting a screen, so the
		// container gains one child.
		ActionHandler.open(home, inbox, null, -1, BaseActivity.getContainer(home),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		waitFor(() -> BaseActivity.getContainer(home).getChildCount() == 1);

		rows.performItemClick(null, 1, 1);
		Intent intent = waitForStarted(screen);
		assertEquals("&toUID=501", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
		// With the login string cleared, the conversation must show the login prompt and not be
		// loading.
		Api.loginString = "";
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("Please log in.", shadowOf(waitForDialog()).getMessage().toString());
		assertFalse(WeShopMessageHistroyListView.isLoading(
				(WeShopMessageHistroyListView) BaseActivity.getContainer(chat).getChildAt(0)));
	}

	@Test
	public void aConversationLoadsEarlierPagesSendsRefusesEmptyAndBackLeavesWithItsResult() {
		Api.loginString = server.login("demo");
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.TO_USER;
		item.actionParam = "&toUID=501";
		WeShopMessageHistroyListView view = chat(new Intent().putExtra("ActionItem", item));
		ListView list = WeShopMessageHistroyListView.getMessageListView(view);
		// Eleven rows are expected, with a placeholder on top of ten message rows.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals(Arrays.asList("Scroll up for earlier messages"), row(list, 0));
		// Selecting row 0 scrolls to the top, which loads the earlier page; the count becomes 12
		// and row 0 is then a message.
		list.setSelection(0);
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals(Arrays.asList("Li's shop: Hello, welcome to our shop."), row(list, 0));

		WeShopMessageHistroyListView.InputBar bar = WeShopMessageHistroyListView.getInputBar(view);
		// Child 1 of the input bar is the send button; with an empty message it gives a dialog and
		// adds no row.
		click(bar.getChildAt(1));
		assertEquals("Type a message first.", shadowOf(waitForDialog()).getMessage().toString());
		bar.setMessage("See you soon.");
		click(bar.getChildAt(1));
		waitFor(() -> list.getAdapter().getCount() == 13);
		// The sent message becomes row 12, the thirteenth, and the input is cleared.
		assertEquals("Me: See you soon.", row(list, 12).get(1));
		assertEquals("", bar.getMessage());

		BaseActivity activity = WeShopMessageHistroyListView.getActivity(view);
		ViewGroup header = activity.findViewById(R.id.header);
		assertEquals(((TextView) header.getChildAt(0)).getCurrentTextColor(), ((TextView) header.getChildAt(1)).getCurrentTextColor());
		// Down and up are sent as a real key press; the screen must then finish with result code
		// 60235.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(60235, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}
}
