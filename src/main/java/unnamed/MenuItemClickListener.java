/*
 * Click handler for ordinary menu entries. It hides the menu bar first, then passes the bound item
 * to ActionHandler with no extra context.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		this.adapter.bar.hide();
		ActionHandler.handle(this.adapter.activity, this.item, null);
	}
}
