/*
 * Flips the stored night-mode flag in the htmlshow preferences, renames the menu item, and reloads
 * the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ToggleNightModeListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		boolean nightMode = prefs.getBoolean("NightMode", false);

		editor.putBoolean("NightMode", !nightMode);

		editor.commit();

		// The title follows the old value: a false flag, which is now stored as true, gets the
		// night title, and a true one gets light.
		if (!nightMode) {
			item.setTitle(contentView.context.getString(R.string.night));
		} else {
			item.setTitle(contentView.context.getString(R.string.light));
		}

		contentView.currentPage = 1;

		new Thread(contentView.loadContent).start();

		return false;
	}
}
