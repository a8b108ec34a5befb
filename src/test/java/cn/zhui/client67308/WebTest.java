/*
 * Drives the in-app browser that BaseActivity shows for a WEB_PAGE action item: the page load and
 * title, the toolbar's back, forward and reload buttons, the draggable floating back button, and
 * the download, alert and file-chooser hooks. Robolectric's ShadowWebView records loads and
 * navigation calls instead of rendering. Each test therefore calls the web view's clients by hand
 * and checks the recorded calls and the intents that were started.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.InnerChromeClient;

public class WebTest extends AppTestBase {

	private static BaseActivity browser() {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.WEB_PAGE;
		item.title = "Help";
		item.apiUrl = "/page/help";
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
	}

	private static void touch(View view, int action, float y) {
		// Sends a one-pointer event at x=5 and the given y, with down time 0 and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
	}

	@Test
	public void theBrowserLoadsThePageNavigatesAndShowsItsTitle() {
		BaseActivity activity = browser();
		WebView web = activity.findViewById(R.id.inner_web);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://127.0.0.1:18080/page/help", shadow.getLastLoadedUrl());
		// The shadow never finishes a load on its own, so onPageFinished is called here to make
		// the header take the web view's title.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		TextView title = activity.findViewById(R.id.header_title);
		assertEquals(String.valueOf(web.getTitle()), title.getText().toString());
		// After a tap, the header shows the item's own title, Help, instead of the page's title.
		click(title);
		assertEquals("Help", title.getText().toString());

		View tools = activity.findViewById(R.id.inner_menu);
		// A tap on the floating menu button (down and up at y=300, with no move) opens the
		// toolbar, and the floating back button must then be hidden.
		touch(tools, MotionEvent.ACTION_DOWN, 300);
		touch(tools, MotionEvent.ACTION_UP, 300);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.inner_toolbar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.inner_goback).getVisibility());
		// Two history entries give back somewhere to go. After one goBack, the forward arrow must
		// switch to its arrow_right_press drawable.
		shadow.pushEntryToHistory("http://127.0.0.1:18080/page/a");
		shadow.pushEntryToHistory("http://127.0.0.1:18080/page/b");
		click(activity.findViewById(R.id.inner_back));
		assertEquals(1, shadow.getGoBackInvocations());
		assertEquals(R.drawable.arrow_right_press, shadowOf(((ImageView) activity
				.findViewById(R.id.inner_forward)).getDrawable()).getCreatedFromResId());
		click(activity.findViewById(R.id.inner_forward));
		assertEquals(1, shadow.getGoForwardInvocations());
		click(activity.findViewById(R.id.inner_reload));
		assertEquals(1, shadow.getReloadInvocations());
		// The loop stops at the first tap that finishes the activity and allows at most five taps.
		for (int i = 0; i < 5 && !activity.isFinishing(); i++) {
			click(activity.findViewById(R.id.inner_back));
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theFloatingBackButtonDragsAndGoesBack() {
		BaseActivity activity = browser();
		View back = activity.findViewById(R.id.inner_goback);
		View tools = activity.findViewById(R.id.inner_menu);
		// Dragging from y=400 to y=300 must move the button up by 100 pixels, and the menu button
		// must follow to the same top. A drag must not count as a tap, so the activity stays open.
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 400);
		touch(back, MotionEvent.ACTION_MOVE, 300);
		touch(back, MotionEvent.ACTION_UP, 300);
		assertEquals(top - 100, back.getTop());
		assertEquals(back.getTop(), tools.getTop());
		assertFalse(activity.isFinishing());
		// A tap without movement goes back, which here finishes the activity.
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_UP, 300);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadsAlertsAndFileInputsGoThroughDialogsAndTheChooser() {
		BaseActivity activity = browser();
		WebView web = activity.findViewById(R.id.inner_web);
		// A PDF download first asks in a dialog; confirming it starts an ACTION_VIEW intent for
		// the file's URL.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/files/a.pdf",
				"", "", "application/pdf", 10);
		click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18080/files/a.pdf", view.getDataString());

		InnerChromeClient chrome = (InnerChromeClient) shadowOf(web).getWebChromeClient();
		// The JsResult's callback does nothing; only the dialog's message is checked.
		chrome.onJsAlert(web, "", "Saved", new JsResult(result -> { }));
		assertEquals("Saved", shadowOf(waitForDialog()).getMessage().toString());

		Uri[] picked = new Uri[1];
		// openFileChooser takes the single-Uri callback. The URI in the chooser's RESULT_OK data
		// must reach that callback.
		chrome.openFileChooser(uri -> picked[0] = uri, "image/*");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals(Uri.parse("content://pics/1"), picked[0]);
	}

	@Test
	public void aFileInputOfANewerWebViewGetsThePickedFile() {
		BaseActivity activity = browser();
		WebView web = activity.findViewById(R.id.inner_web);
		Uri[][] picked = new Uri[1][];
		// onShowFileChooser must return true to take the request, even with null
		// FileChooserParams, and must deliver the pick as a one-element Uri array.
		assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null));
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pics/4")));
		assertArrayEquals(new Uri[] { Uri.parse("content://pics/4") }, picked[0]);
	}
}
