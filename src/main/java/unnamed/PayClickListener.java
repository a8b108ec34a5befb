package unnamed;

import android.view.View;

import cn.zhui.client67308.R;

final class PayClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	PayClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionId = 700;
		localActionItem.title = this.host.activity.getString(R.string.bytexb);
		localActionItem.zid = 0;
		localActionItem.actionType = 3;
		localActionItem.sourceId = "3";
		localActionItem.openDirectly = true;
		ActionHandler.handleAction(this.host.activity, localActionItem, null);
	}
}
