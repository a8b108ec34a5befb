/*
 * Opens the address detail screen in modify mode for this row's address, started for result 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

/** Edits the row's address in the address form, which reports a save with 10003. */
final class ReceiverEditClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	ReceiverEditClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.RECEIVER_DETAIL;
		// position indexes the receivers of the view's current list result, so that list must
		// still match the rows when the row is tapped.
		adapter.activity.startActivityForResult(new Intent(adapter.activity, BaseActivity.class)
				.putExtra("ActionItem", item).putExtra("IsModify", true).putExtra("ReceiverInfo",
						(ReceiverInfo) WeShopReceiverAddressMgtView.getListResult(adapter.view).receivers
								.get(position)), 60234);
	}
}
