/*
 * Opens the address form from the receiver list's add button and waits for the form's result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

final class AddReceiverClickListener implements View.OnClickListener {
  private ReceiverListInitializer owner;

  AddReceiverClickListener(ReceiverListInitializer owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
    ActionItem item = new ActionItem();
    // The kind selects the screen that BaseActivity shows: the address form.
    item.actionType = ActionHandler.RECEIVER_DETAIL;
    // Both flags are sent as false on this path, along with a fresh action item that carries only
    // its kind.
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", item);
    // ReceiverListRefreshHandler checks request code 60234, and a form saved by
    // ReceiverSaveRunnable returns 10003, so the list reloads after a save.
    WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(intent, 60234);
    // The dialog closes as soon as the launch call returns, not when the form closes.
    WeShopReceiverAddressMgtView.getLoadingDialog(owner.view).dismiss();
  }
}
