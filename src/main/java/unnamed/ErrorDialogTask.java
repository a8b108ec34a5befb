/*
 * Posted to the list view's main handler after a list load throws: an alert shows the exception's
 * message, Retry restarts the loader, and Close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListView;

final class ErrorDialogTask implements Runnable {
    final LoadTask owner;
    private Exception error;

    ErrorDialogTask(LoadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        // Any exception while building or showing the dialog is caught and dropped, so this posted
        // task never throws on the UI thread.
        try {
            new AlertDialog.Builder(CListView.getActivity(owner.listView)).setIcon(R.drawable.icon).setTitle(R.string.load_fail).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new LoadRetryClickListener(this)).setNegativeButton(R.string.close, new LoadFinishClickListener(this)).show();
        } catch (Exception e) {
        }
    }
}
