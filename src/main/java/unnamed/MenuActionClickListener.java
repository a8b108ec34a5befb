/*
 * Click handler for menu type 102. It calls the menu bar's listener onAction, and does nothing
 * when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuActionClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if (BaseMenuBar.getMenuListener(this.adapter.bar) != null)
			BaseMenuBar.getMenuListener(this.adapter.bar).onAction();
	}
}
