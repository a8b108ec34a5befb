/*
 * Retry button of the grid load-error dialog: it shows the progress dialog again, because the
 * failed load dismissed it, and reruns the grid loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListGridView;

final class GridRetryClickListener implements DialogInterface.OnClickListener {
    private GridErrorDialogTask errorTask;

    GridRetryClickListener(GridErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(errorTask.task.listView).show();
        new Thread(CListGridView.getLoader(errorTask.task.listView)).start();
    }
}
