/*
 * Builds ActionItems with actionType 999 and only an actionId and hands them to ActionHandler.
 * What opens depends on how many results the server returns for that id. resolve returns the
 * intent the home activity started.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;

import unnamed.ActionItem;
import unnamed.ActionHandler;
import unnamed.ListInfo;
import unnamed.ModulePage;

/** Actions of a kind the app does not open directly are resolved by the server. */
public class ResultFetcherTest extends AppTestBase {

	private Intent resolve(main activity, int actionId) {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		item.actionType = 999;
		ActionHandler.handle(activity, item, null);
		return waitForStarted(activity);
	}

	@Test
	public void noResultTellsTheUser() {
		main activity = startHome();
		// Clicking grid item 2 on the home screen leads to an empty result, which is reported in a
		// dialog.
		main.getGridView(activity).performItemClick(null, 2, 2);
		AlertDialog dialog = waitForDialog();
		assertEquals("Nothing was found.", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void oneResultOpensDirectly() {
		// Id 31 yields one result, which opens directly as the about page, while id 32 yields
		// several and opens the News list.
		Intent intent = resolve(startHome(), 31);
		assertEquals("About", ((ModulePage) intent.getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void severalResultsOpenTheirList() {
		Intent intent = resolve(startHome(), 32);
		assertEquals("News list", ((ListInfo) intent.getSerializableExtra("ListInfo")).header.title);
	}
}
