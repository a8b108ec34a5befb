/*
 * Tests the content reader, a BaseActivity opened with a CONTENT ActionItem for source 501. The
 * tests cover moving forward and back, refresh, share, the options menu's picture and night mode
 * switches, the floating buttons and the page's file picker. shown waits until the header shows
 * the expected title, then returns the HTML last loaded into the WebView. The checks therefore run
 * only after that load has finished.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import unnamed.ActionHandler;
import unnamed.ActionItem;

public class ContentTest extends AppTestBase {

	private static BaseActivity reader() {
		return reader(new ActionItem());
	}

	private static BaseActivity reader(ActionItem item) {
		item.actionType = ActionHandler.CONTENT;
		item.sourceId = "501";
		item.title = "Reader";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
	}

	private static String shown(BaseActivity activity, String title) {
		TextView header = activity.findViewById(R.id.header_title);
		waitFor(() -> header.getText().toString().equals(title));
		WebView web = activity.findViewById(R.id.inner_web);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Dispatches a raw down and up at (5, 300) instead of performClick, so views that handle touch
	 * events receive a real touch.
	 */
	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 5, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, 5, 300, 0));
	}

	@Test
	public void theReaderLoadsGoesForwardBackAndRefreshes() throws Exception {
		BaseActivity activity = reader();
		assertTrue(shown(activity, "Spring sale").contains("The sale starts today."));
		// Forward loads the next content, New photos, and a tap on go back returns to Spring sale.
		click(activity.findViewById(R.id.inner_forward));
		assertTrue(shown(activity, "New photos").contains("New photos are in the album."));
		tap(activity.findViewById(R.id.inner_goback));
		shown(activity, "Spring sale");
		// The server's HTML for 501 changes before the reload, so the new text appearing proves
		// the reader fetched it again rather than reusing the old page.
		server.contents.getJSONObject("501").put("Html", "<p>Sale extended.</p>");
		click(activity.findViewById(R.id.inner_reload));
		waitFor(() -> shadowOf((WebView) activity.findViewById(R.id.inner_web))
				.getLastLoadDataWithBaseURL().data.contains("Sale extended."));
		assertFalse(activity.isFinishing());
		click(activity.findViewById(R.id.inner_share));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Spring sale", share.getStringExtra("Title"));
		// With no earlier content left, go back finishes the screen.
		tap(activity.findViewById(R.id.inner_goback));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareSendsTheShownContentFromAScreenOfOnlyItsTargets() throws Exception {
		ActionItem opened = new ActionItem();
		BaseActivity activity = reader(opened);
		shown(activity, "Spring sale");
		click(activity.findViewById(R.id.inner_forward));
		shown(activity, "New photos");
		click(activity.findViewById(R.id.inner_share));
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The share screen holds nothing but its list of targets.
		assertEquals(1, BaseActivity.getContainer(share).getChildCount());
		((ListView) BaseActivity.getContainer(share).getChildAt(0)).performItemClick(null, 2, 2);
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, waitForStarted(share)).setup().get();
		waitFor(() -> texts(form.getWindow().getDecorView()).contains("New photos zhui67308://share?AIID=1"));
		assertEquals("502", server.shares.get("1").getString("SourceID"));
		// The ActionItem the reader was opened with keeps its source and title after moving
		// forward.
		assertEquals("501", opened.sourceId);
		assertEquals("Reader", opened.title);
		assertEquals("Share", ((TextView) share.findViewById(R.id.header_title)).getText().toString());
	}

	@Test
	public void theMenuKeyOpensTheOptionsMenu() {
		BaseActivity activity = reader();
		shown(activity, "Spring sale");
		// The menu key opens the platform's options menu in its own window. Its list is found in
		// the last window by the system id expanded_menu.
		activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		ListView options = windows.get(windows.size() - 1).findViewById(
				Resources.getSystem().getIdentifier("expanded_menu", "id", "android"));
		assertEquals("Hide pictures", options.getAdapter().getItem(0).toString());
		// Choosing Hide pictures reloads the page with a style that hides images.
		options.performItemClick(null, 0, 0);
		WebView web = activity.findViewById(R.id.inner_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("img{display:none}"));
	}

	@Test
	public void aTouchOnThePageBringsTheFloatingButtonsBack() {
		BaseActivity activity = reader();
		// A tap on the menu button hides the go back button. A tap on the page brings it back
		// while the toolbar stays hidden.
		tap(activity.findViewById(R.id.inner_menu));
		assertEquals(View.GONE, activity.findViewById(R.id.inner_goback).getVisibility());
		tap(activity.findViewById(R.id.inner_web));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.inner_goback).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.inner_toolbar).getVisibility());
	}

	@Test
	public void theMenuTurnsPicturesAndNightModeOnAndOff() {
		BaseActivity activity = reader();
		// Pictures show by default, so the first page has no hiding style.
		assertFalse(shown(activity, "Spring sale").contains("img{display:none}"));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		RoboMenuItem pictures = (RoboMenuItem) menu.getItem(0);
		assertEquals("Hide pictures", pictures.getTitle().toString());
		pictures.click();
		assertEquals("Show pictures", pictures.getTitle().toString());
		WebView web = activity.findViewById(R.id.inner_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("img{display:none}"));
		// The choice is stored in the "htmlshow" preferences as ShowImg 0.
		assertEquals(0, activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("ShowImg", 1));

		RoboMenuItem night = (RoboMenuItem) menu.getItem(1);
		assertEquals("Night mode: off", night.getTitle().toString());
		// Night mode flips the item's title and reloads the page with a dark background style.
		night.click();
		assertEquals("Night mode: on", night.getTitle().toString());
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("background:#222"));
		((RoboMenuItem) menu.getItem(2)).click();
	}

	@Test
	public void aContentPageFileInputGetsThePickedFile() {
		BaseActivity activity = reader();
		WebView web = activity.findViewById(R.id.inner_web);
		Uri[] picked = new Uri[1];
		// Calls the web client's file chooser with a callback that records the Uri. The reader
		// starts a picker for a result, and the data of that result reaches the callback.
		web.getWebChromeClient().openFileChooser(uri -> picked[0] = uri, "image/*", "");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pics/3")));
		assertEquals(Uri.parse("content://pics/3"), picked[0]);
	}
}
