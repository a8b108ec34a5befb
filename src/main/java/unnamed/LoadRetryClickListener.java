/*
 * Retry button of the list load-error dialog: it reruns the list loader on a new thread and,
 * unlike the grid retry, shows no progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListView;

final class LoadRetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask errorTask;

    LoadRetryClickListener(ErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListView.getLoader(errorTask.owner.listView)).start();
    }
}
