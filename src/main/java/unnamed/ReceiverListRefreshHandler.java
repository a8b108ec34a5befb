package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

/**
 * Reloads the receiver list after the detail screen reports a successful save.
 */
public final class ReceiverListRefreshHandler implements ActivityResultListener {
  private WeShopReceiverAddressMgtView view;

  public ReceiverListRefreshHandler(WeShopReceiverAddressMgtView view) {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 10003 is the result code set by ReceiverSaveRunnable on success. Other codes, such as 10002
    // for a selection, do not reload.
    if (requestCode == 60234 && resultCode == 10003)
      WeShopReceiverAddressMgtView.reload(view);
  }
}
