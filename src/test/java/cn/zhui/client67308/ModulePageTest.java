/*
 * Checks the module page screen: opened from home without history, opening another page for a
 * result and reloading when it returns, asking before a download, refresh, a retry view after a
 * failed reload, and the server's message for a missing page. A page view keeps its refresh
 * control at child 0, its retry view at child 1 and its WebView at child 2, and html reads what
 * was last loaded into that WebView.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.zhui.client67308.view.ModulePageView;
import unnamed.ActionHandler;
import unnamed.ActionItem;

public class ModulePageTest extends AppTestBase {

	/** Taps the home item and opens the screen it starts. */
	private BaseActivity openFromHome(int position) {
		main activity = startHome();
		// The grid click only starts a screen, so the helper builds it from the started intent to
		// give tests a live page.
		main.getGridView(activity).performItemClick(null, position, position);
		Intent intent = waitForStarted(activity);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static ModulePageView page(BaseActivity activity) {
		return (ModulePageView) BaseActivity.getContainer(activity).getChildAt(0);
	}

	private static String html(BaseActivity activity) {
		return shadowOf((WebView) page(activity).getChildAt(2)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void anActionFromHomeOpensItsPageWithoutHistory() {
		main activity = startHome();
		main.getGridView(activity).performItemClick(null, 0, 0);
		Intent intent = waitForStarted(activity);
		// Only the no-history bit is compared, so other flags on the intent do not matter.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertTrue(texts(screen.getWindow().getDecorView()).contains("News"));
		assertTrue(html(screen).contains("Today's news"));
	}

	@Test
	public void fromAPageScreenAnActionOpensForAResultAndItsCloseReloads() throws Exception {
		BaseActivity screen = openFromHome(0);
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.MODULE_PAGE;
		item.apiUrl = "/content/ModulePage.aspx";
		item.actionParam = "Page=about";
		ActionHandler.handle(screen, item, null);
		// Waiting for request code 60234 confirms the page was started for a result.
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult().requestCode == 60234);
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		// The server page changes before the result arrives, so the new HTML proves the screen
		// loaded again.
		server.modulePages.getJSONObject("news").put("Html", "<p>Newer</p>");
		// The result code is 0 with no data, so the reload does not depend on a successful result.
		shadowOf(screen).receiveResult(started.intent, 0, null);
		waitFor(() -> html(screen).equals("<p>Newer</p>"));
	}

	@Test
	public void aDownloadAsksThenOpensTheLink() {
		BaseActivity screen = openFromHome(0);
		WebView web = (WebView) page(screen).getChildAt(2);
		// The download listener is called by hand; the page must ask first and, on the positive
		// button, open the link with ACTION_VIEW.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/files/guide.pdf", "", "", "application/pdf", 10);
		AlertDialog dialog = waitForDialog();
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18080/files/guide.pdf", view.getDataString());
	}

	@Test
	public void refreshShowsTheChangedPage() throws Exception {
		BaseActivity screen = openFromHome(0);
		server.modulePages.getJSONObject("news").put("Html", "<p>Changed</p>");
		click(page(screen).getChildAt(0));
		waitFor(() -> html(screen).equals("<p>Changed</p>"));
	}

	@Test
	public void aFailedReloadOffersARetry() throws Exception {
		BaseActivity screen = openFromHome(0);
		// Removing the news page makes the next load fail with the server's message; putting the
		// same object back lets the retry succeed.
		Object news = server.modulePages.remove("news");
		click(page(screen).getChildAt(0));
		View retry = page(screen).getChildAt(1);
		waitFor(() -> retry.getVisibility() == View.VISIBLE);
		assertTrue(texts(retry).get(0).startsWith("No such page: news"));
		server.modulePages.put("news", news);
		click(retry);
		// The retry view hides once the reload succeeds and the original page is shown again.
		waitFor(() -> retry.getVisibility() == View.GONE);
		assertTrue(html(screen).contains("Today's news"));
	}

	@Test
	public void aMissingPageShowsTheServersMessage() {
		main activity = startHome();
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.MODULE_PAGE;
		item.apiUrl = "/content/ModulePage.aspx";
		item.actionParam = "Page=gone";
		ActionHandler.handle(activity, item, null);
		AlertDialog dialog = waitForDialog();
		assertEquals("No such page: gone", shadowOf(dialog).getMessage().toString());
	}
}
