package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;

/**
 * Click handler for saving the receiver address: shows the progress dialog, then saves on a worker
 * thread.
 */
public final class ReceiverDetailClickListener implements View.OnClickListener {
  final WeShopReceiverAddressDetailView view;

  public ReceiverDetailClickListener(WeShopReceiverAddressDetailView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    WeShopReceiverAddressDetailView.getDialog(view).show();
    // The save runs off the UI thread; the dialog shown above is dismissed by the save.
    new Thread(new ReceiverSaveRunnable(this)).start();
  }
}
