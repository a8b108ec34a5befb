/*
 * Saves the detail form's request through Api.saveReceiver on a worker thread. On success it
 * finishes the detail activity with result 10003, which ReceiverListRefreshHandler uses to reload
 * the list. On failure it posts an ErrorDialogRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;

final class ReceiverSaveRunnable implements Runnable {
  final ReceiverDetailClickListener owner;

  ReceiverSaveRunnable(ReceiverDetailClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The loading flag is set on the view's request object before that same object is sent.
    WeShopReceiverAddressDetailView.getRequest(owner.view).loading = true;
    try {
      LoadResult result = Api.saveReceiver(
          WeShopReceiverAddressDetailView.getActivity(owner.view),
          WeShopReceiverAddressDetailView.getRequest(owner.view));
      
      if (!result.success) {
        WeShopReceiverAddressDetailView.getHandler(owner.view).post(new ErrorDialogRunnable(this, result));
      } else {
        Intent data = new Intent();
        // The intent carries no extras; the result code alone tells the list screen to reload.
        WeShopReceiverAddressDetailView.getActivity(owner.view).setResult(10003, data);
        WeShopReceiverAddressDetailView.getActivity(owner.view).finish();
      }
      
      // The dialog is dismissed on both outcomes, after the error dialog is posted or the activity
      // has finished.
      WeShopReceiverAddressDetailView.getDialog(owner.view).dismiss();
    } catch (Exception ex) {
      // An exception still closes the dialog, and its message is shown.
      WeShopReceiverAddressDetailView.getDialog(owner.view).dismiss();
      ex.printStackTrace();
      ActionHandler.showError(WeShopReceiverAddressDetailView.getActivity(owner.view), ex.getMessage(), null);
    }
  }
}
