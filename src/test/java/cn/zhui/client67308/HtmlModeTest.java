/*
 * Tests HtmlModeActivity, which is opened by an HTML_MODE ActionItem whose actionId names the
 * page. With 31, the page info loads, the WebView loads its URL, and a start image shows, is
 * cached in the files folder and opens its link when clicked; 99 fails with an error dialog. The
 * floating back and hide buttons are driven by raw MotionEvents at x 5, so a drag from y 300 to
 * 250 moves them up 50 pixels. The alert and file chooser are exercised by calling the
 * WebChromeClient directly.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ModulePage;

public class HtmlModeTest extends AppTestBase {

	private static HtmlModeActivity open() {
		// Waits for both the page info and the start image, so each test begins with the splash
		// shown.
		HtmlModeActivity activity = start(31);
		waitFor(() -> activity.pageInfo != null && HtmlModeActivity.getSplashView(activity).getDrawable() != null);
		return activity;
	}

	private static HtmlModeActivity start(int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.HTML_MODE;
		item.actionId = actionId;
		return Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent().putExtra("ActionItem", item)).setup().get();
	}

	private static void touch(View view, int action, float y) {
		// Sends one event with down time 0 at x 5 and the given y; the buttons follow changes in
		// y.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
	}

	/**
	 * Down and up at the same y give no drag distance, so the button treats them as a tap.
	 */
	private static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 300);
		touch(view, MotionEvent.ACTION_UP, 300);
	}

	@Test
	public void theStartImageShowsIsCachedAndOpensItsLink() {
		HtmlModeActivity activity = open();
		assertEquals("http://127.0.0.1:18080/page/app", shadowOf(activity.webView).getLastLoadedUrl());
		ImageView splash = HtmlModeActivity.getSplashView(activity);
		waitFor(() -> splash.getDrawable() != null);
		// Exactly one file with the ZHUI_ICONCACHE_ prefix holds the cached start image.
		assertEquals(1, activity.getFilesDir().list((dir, name) -> name.startsWith("ZHUI_ICONCACHE_")).length);
		click(splash);
		assertEquals(View.GONE, splash.getVisibility());
		assertEquals("About", ((ModulePage) waitForStarted(activity).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void aPageThatFailsToLoadCanBeLeft() {
		HtmlModeActivity activity = start(99);
		AlertDialog error = waitForDialog();
		assertEquals("No such page: 99", shadowOf(error).getMessage().toString());
		click(error.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(activity).getVisibility());
		click(HtmlModeActivity.getBackButton(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void draggingTheHideButtonKeepsTheButtons() {
		HtmlModeActivity activity = open();
		View hide = HtmlModeActivity.getHideButton(activity);
		int top = hide.getTop();
		touch(hide, MotionEvent.ACTION_DOWN, 300);
		touch(hide, MotionEvent.ACTION_MOVE, 250);
		touch(hide, MotionEvent.ACTION_UP, 250);
		// Dragging the hide button up 50 pixels moves it by that much, while back stays visible
		// and the show button stays hidden.
		assertEquals(top - 50, hide.getTop());
		assertEquals(View.VISIBLE, HtmlModeActivity.getBackButton(activity).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getShowButton(activity).getVisibility());
	}

	@Test
	public void theFloatingButtonsDragHideShowAndGoBackThenAskToLeave() {
		HtmlModeActivity activity = open();
		View back = HtmlModeActivity.getBackButton(activity);
		View hide = HtmlModeActivity.getHideButton(activity);
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_MOVE, 250);
		touch(back, MotionEvent.ACTION_UP, 250);
		assertEquals(top - 50, back.getTop());
		// Dragging back also moves hide to the same top.
		assertEquals(back.getTop(), hide.getTop());

		tap(hide);
		assertEquals(View.GONE, back.getVisibility());
		click(HtmlModeActivity.getShowButton(activity));
		assertEquals(View.VISIBLE, back.getVisibility());

		shadowOf(activity.webView).pushEntryToHistory("http://127.0.0.1:18080/page/a");
		shadowOf(activity.webView).pushEntryToHistory("http://127.0.0.1:18080/page/b");
		// With two history entries pushed, back goes back in the WebView, which counts as one
		// goBack call.
		tap(back);
		assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
		// Up to three goBack calls empty the history, so the next tap on back has nowhere to go
		// and asks to leave.
		for (int i = 0; i < 3 && activity.webView.canGoBack(); i++) {
			activity.webView.goBack();
		}
		tap(back);
		AlertDialog exit = waitForDialog();
		assertEquals("Leave the app?", shadowOf(exit).getMessage().toString());
		click(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
	}

	@Test
	public void aPageAlertAndFileInputUseDialogsAndTheChooser() {
		HtmlModeActivity activity = open();
		WebView web = activity.webView;
		// The JsResult is given a receiver that does nothing; only the dialog showing the alert
		// text is checked.
		web.getWebChromeClient().onJsAlert(web, "", "Hello", new android.webkit.JsResult(r -> { }));
		assertEquals("Hello", shadowOf(waitForDialog()).getMessage().toString());
		Uri[] picked = new Uri[1];
		// openFileChooser starts a chooser for a result. Feeding back RESULT_OK with a content URI
		// hands that URI to the callback.
		web.getWebChromeClient().openFileChooser(uri -> picked[0] = uri, "image/*", "");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pics/2")));
		assertNotNull(picked[0]);
		assertTrue(picked[0].toString().endsWith("/2"));
	}
}
