/*
 * Opens the first item of a group through ActionHandler on the main activity.
 */
package unnamed;

import cn.zhui.client67308.main;

public final class OpenItemsTask implements Runnable {
	private main activity;
	private ActionItemGroup items;

	public OpenItemsTask(main activity, ActionItemGroup items) {
		this.activity = activity;
		this.items = items;
	}

	public final void run() {
		// With several items, a group holding the whole list, first item included, is passed
		// along. A single item opens alone, and an empty list does nothing.
		if (items.list.size() > 1) {
			ActionItemGroup group = new ActionItemGroup();
			group.list = items.list;
			InnerItem inner = new InnerItem(true, group, null);

			ActionHandler.handle(this.activity,
					(ActionItem) items.list.get(0), inner);
		} else if (items.list.size() == 1) {
			ActionHandler.handle(this.activity,
					(ActionItem) items.list.get(0), null);
		}
	}
}
