/*
 * Checks that the second of two home menu items opens the About page, and that the shop login
 * check run at home start fills the static login state with user 1001 and shop 501.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import unnamed.ModulePage;

public class MenuTest extends AppTestBase {

	@Test
	public void tappingAMenuItemRunsItsAction() {
		main activity = startHome();
		assertEquals(2, main.getMenuGrid(activity).getAdapter().getCount());
		main.getMenuGrid(activity).performItemClick(null, 1, 1);
		Intent intent = waitForStarted(activity);
		assertEquals("About", ((ModulePage) intent.getSerializableExtra("ModulePage")).title);
	}

	@Test
	public void theShopLoginCheckSetsTheLoginState() {
		startHome();
		waitFor(() -> MyApplication.loggedIn);
		assertEquals(1001, MyApplication.userId);
		assertEquals(501, MyApplication.shopId);
	}
}
