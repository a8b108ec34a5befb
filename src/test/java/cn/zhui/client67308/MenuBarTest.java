/*
 * Checks the menu bar of a BaseActivity: the menu key slides it in and out, a tap on the shade
 * hides it, and its six entries lead home, to the About page, to options, back, or to sharing.
 * Each step opens the bar through menuKey before tapping an entry, and entry builds rows from the
 * bar's grid adapter.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.zhui.client67308.view.BaseMenuBar;
import unnamed.ModulePage;

public class MenuBarTest extends AppTestBase {

	/** Presses the menu key and lets the bar slide. */
	private static BaseMenuBar menuKey(BaseActivity activity) {
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// Half a second of idle time lets the slide finish, so visibility checks see the final
		// state.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The bar is taken as the last child of the content view, so it must sit after the
		// screen's own views.
		return (BaseMenuBar) content.getChildAt(content.getChildCount() - 1);
	}

	private static View entry(BaseMenuBar bar, int position) {
		GridView grid = bar.findViewById(R.id.menu_bar_grid);
		// Each call builds a fresh row with no recycled view, so its label and icon are read as
		// the adapter sets them.
		return grid.getAdapter().getView(position, null, grid);
	}

	private static String label(View entry) {
		return ((TextView) entry.findViewById(R.id.menu_label)).getText().toString();
	}

	@Test
	public void theMenuKeyShowsAndHidesTheBarWithItsEntries() {
		startHome();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		BaseMenuBar bar = menuKey(activity);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(6, ((GridView) bar.findViewById(R.id.menu_bar_grid)).getAdapter().getCount());
		assertEquals("Home", label(entry(bar, 0)));
		assertEquals("Home page", label(entry(bar, 1)));
		assertEquals(R.drawable.menu_about, shadowOf(((ImageView) entry(bar, 2)
				.findViewById(R.id.menu_icon)).getBackground()).getCreatedFromResId());
		assertEquals("Options", label(entry(bar, 3)));
		menuKey(activity);
		assertEquals(View.GONE, bar.getVisibility());

		menuKey(activity);
		click(bar.findViewById(R.id.menu_shade));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void entriesGoHomeOpenOptionsGoBackShareAndRunActions() {
		startHome();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		BaseMenuBar bar = menuKey(activity);
		click(entry(bar, 0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// The home entry must bring the existing home screen to the top, so the flags are compared
		// exactly.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

		bar = menuKey(activity);
		click(entry(bar, 3));
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		bar = menuKey(activity);
		click(entry(bar, 5));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		bar = menuKey(activity);
		click(entry(bar, 2));
		assertEquals("About", ((ModulePage) waitForStarted(activity).getSerializableExtra("ModulePage")).title);

		// The bar opened before the About tap is reused here; entry 4 is expected to finish the
		// activity.
		click(entry(bar, 4));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareSharesTheScreensHeaderTitle() {
		BaseActivity list = openList(unnamed.ActionHandler.LIST, "news");
		click(entry(menuKey(list), 5));
		// The chooser wraps the share intent in EXTRA_INTENT, whose subject must be the list
		// screen's header title.
		Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("News list", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
