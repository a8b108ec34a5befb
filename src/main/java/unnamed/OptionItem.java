/*
 * Holds one option row's label and the action id that decides which click listener the adapter
 * attaches.
 */
package unnamed;

import cn.zhui.client67308.OptionListActivity;

public final class OptionItem {
	String label = "";
	int actionId = 0;

	public OptionItem(OptionListActivity activity, String label, int actionId) {
		this.label = label;
		this.actionId = actionId;
	}
}
