/*
 * Closes the options menu of the content view's activity when the item is tapped, and returns
 * false so the click is not consumed here.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client67308.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public CloseMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		return false;
	}
}
