/*
 * Returns the tapped address to the screen that opened the list. The receiver goes into a
 * "ReceiverInfo" extra with result 10002, which ReceiverInfoResultHandler reads, and then the
 * activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements View.OnClickListener {
  private ReceiverAddressAdapter adapter;
  private int position;

  ReceiverSelectClickListener(ReceiverAddressAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).show();
    Intent data = new Intent();
    data.putExtra("ReceiverInfo",
        (Serializable) WeShopReceiverAddressMgtView.getListResult(adapter.view).receivers.get(position));
    adapter.activity.setResult(10002, data);
    adapter.activity.finish();
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).dismiss();
  }
}
