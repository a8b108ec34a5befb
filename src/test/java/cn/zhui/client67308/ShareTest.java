/*
 * Drives ShareActivity, which shares an about-page ActionItem, and the main activity's handling of
 * zhui67308 share links. open builds the share screen with an optional Title, and tapTarget clicks
 * a share target by its position in the container's list. A share returns a form page that
 * contains a link, and opening main with that link resolves the shared action by its AIID.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ModulePage;

public class ShareTest extends AppTestBase {

	/**
	 * actionType 120 with the ModulePage endpoint and Page=about is the same about action the
	 * other tests open.
	 */
	private static ShareActivity open(String title) {
		ActionItem about = new ActionItem();
		about.actionType = 120;
		about.apiUrl = "/content/ModulePage.aspx";
		about.actionParam = "Page=about";
		Intent intent = new Intent().putExtra("ActionItem", about);
		if (title != null) {
			intent.putExtra("Title", title);
		}
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static void tapTarget(ShareActivity activity, int position) {
		ListView list = (ListView) BaseActivity.getContainer(activity).getChildAt(0);
		list.performItemClick(null, position, position);
	}

	private static String message() {
		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	@Test
	public void aShareShowsTheServersFormAndItsLinkOpensTheSharedAction() throws Exception {
		ShareActivity activity = open("About us");
		assertEquals(4, ShareActivity.getTargets(activity).size());
		// Target 2 starts the form page and finishes the share screen with its loading dialog
		// closed. The form then shows the title followed by the share link.
		tapTarget(activity, 2);
		Intent form = waitForStarted(activity);
		waitFor(activity::isFinishing);
		assertFalse(ShareActivity.getLoadingDialog(activity).isShowing());
		BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, form).setup().get();
		waitFor(() -> texts(shown.getWindow().getDecorView()).contains("About us zhui67308://share?AIID=1"));

		// Opening main with that link in an ACTION_VIEW intent starts the about page, so AIID 1
		// leads back to the shared action.
		main home = Robolectric.buildActivity(main.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("zhui67308://share?AIID=1"))).setup().get();
		assertEquals("About", ((ModulePage) waitForStarted(home).getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void weChatNeedsWeChatAndARefusalShowsTheServersMessage() {
		ShareActivity activity = open("About us");
		// Target 0 needs an app that is not installed here. Target 3 with no title is refused with
		// the server's message, and the screen stays open with its loading dialog closed.
		tapTarget(activity, 0);
		assertEquals("WeChat is not installed.", message());
		ShareActivity empty = open(null);
		tapTarget(empty, 3);
		assertEquals("Nothing to share.", message());
		assertFalse(ShareActivity.getLoadingDialog(empty).isShowing());
		assertFalse(empty.isFinishing());
	}

	@Test
	public void aLinkWithAWrongShareIdOpensNothing() {
		// The stored loginstr lets main resolve the link when it starts. AIID 99 matches nothing,
		// so once the loading dialog closes and the looper idles, nothing has been started.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("loginstr", server.login("demo")).commit();
		main home = Robolectric.buildActivity(main.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("zhui67308://share?AIID=99"))).setup().get();
		// The first shown dialog is the loading one, so a count of one shown dialog proves no
		// message dialog followed it.
		Dialog loading = ShadowDialog.getShownDialogs().get(0);
		waitFor(() -> !loading.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
