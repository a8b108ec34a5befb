/*
 * Fetches the receiver list and, on success, stores it in the management view and refreshes the
 * adapter. An unsuccessful result passes its message to ReceiverListErrorRunnable.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

public final class ReceiverListLoader implements Runnable {
  private WeShopReceiverAddressMgtView view;

  public ReceiverListLoader(WeShopReceiverAddressMgtView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      ReceiverListResult result = Api.getReceiverList(WeShopReceiverAddressMgtView.getActivity(view));
      if (result.loadResult.success) {
        // A successful result with no list leaves the current list result and adapter unchanged.
        if (result.hasList) {
          WeShopReceiverAddressMgtView.setListResult(view, result);
          WeShopReceiverAddressMgtView.refreshAdapter(view);
        }
      } else {
        // The dialog is built on the UI thread; this runs on the loader's own thread.
        WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(
            new ReceiverListErrorRunnable(this, view, result.loadResult.message));
      }
    } catch (Exception ex) {
      // An exception is only logged, so the user sees no message.
      ex.printStackTrace();
    }
  }
}
