/*
 * When a person row is tapped, runs that row's stored action through ActionHandler with the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * 列表项点击监听器
 */
final class ItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonItem item;

	ItemClickListener(PersonDetailAdapter adapter, PersonItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionHandler.handle(adapter.activity, item.action, null);
	}
}
