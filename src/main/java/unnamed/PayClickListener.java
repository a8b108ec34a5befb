/*
 * Click handler that builds a fixed ActionItem (action 700, type 3, source "3", zid 0, opened
 * directly, titled with the bytexb string) and passes it to ActionHandler.handleAction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.R;

final class PayClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	PayClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = this.host.activity.getString(R.string.bytexb);
		item.zid = 0;
		item.actionType = 3;
		item.sourceId = "3";
		item.openDirectly = true;
		ActionHandler.handleAction(this.host.activity, item, null);
	}
}
