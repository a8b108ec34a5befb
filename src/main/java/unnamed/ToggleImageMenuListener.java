/*
 * Flips the stored image setting in the htmlshow preferences and renames the menu item to offer
 * the opposite action. It then reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ContentShowView;

public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ToggleImageMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		int showimg = prefs.getInt("ShowImg", 1);

		// An unset value counts as 1, so the first tap stores 0; after that, 0 becomes 1 and 1
		// becomes 0.
		showimg++;
		showimg = showimg % 2;

		editor.putInt("ShowImg", showimg);
		editor.commit();

		// 0 gets the show_picture title and 1 the hide_picture title.
		if (showimg == 0) {
			item.setTitle(contentView.context.getString(R.string.show_picture));
		} else {
			item.setTitle(contentView.context.getString(R.string.hide_picture));
		}

		// Set before the thread starts, so loadContent sees page 1.
		contentView.currentPage = 1;

		new Thread(contentView.loadContent).start();

		return false;
	}
}
