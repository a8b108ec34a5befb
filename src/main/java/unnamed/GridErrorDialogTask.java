/*
 * Posted from the grid load task when loading throws, it shows an alert with the exception's
 * message. Retry reopens the progress dialog and reloads, and Close finishes the grid's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListGridView;

final class GridErrorDialogTask implements Runnable {
    final GridLoadTask task;
    private Exception error;

    GridErrorDialogTask(GridLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        // Exceptions from building or showing the dialog are caught and dropped.
        try {
            new AlertDialog.Builder(CListGridView.getActivity(task.listView)).setIcon(R.drawable.icon).setTitle(R.string.load_fail).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new GridRetryClickListener(this)).setNegativeButton(R.string.close, new GridFinishClickListener(this)).show();
        } catch (Exception e) {
        }
    }
}
