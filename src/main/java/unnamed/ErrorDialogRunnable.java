/*
 * Shows a warning dialog with a failed save's message. ReceiverSaveRunnable posts it to the detail
 * view's handler when the save result reports failure.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;

final class ErrorDialogRunnable implements Runnable {
  private ReceiverSaveRunnable task;
  private LoadResult result;

  ErrorDialogRunnable(ReceiverSaveRunnable task, LoadResult result) {
    this.task = task;
    this.result = result;
  }

  /**
   * The neutral button's listener is given this runnable, which holds both the task and its
   * result.
   */
  @Override
  public final void run() {
    // This runs through the view's handler, not on the task's worker thread.
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.owner.view))
        .setIcon(R.drawable.warn)
        .setTitle(R.string.string110)
        .setMessage(result.message)
        .setNeutralButton(R.string.string540,
            new ErrorDialogButtonListener(this)).show();
  }
}
