package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopReceiverAddressDetailView;

/**
 * Shows the server's failure message from a save, with a single neutral button.
 */
final class ErrorDialogRunnable implements Runnable {
  private ReceiverDetailLoader loader;
  private LoadResult result;

  ErrorDialogRunnable(ReceiverDetailLoader loader, LoadResult result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run() {
    // This runs through the view's handler, not on the loader's worker thread.
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(loader.owner.view))
        .setIcon(R.drawable.warn)
        .setTitle(R.string.string110)
        .setMessage(result.message)
        .setNeutralButton(R.string.string540,
            new ErrorDialogButtonListener(this)).show();
  }
}
