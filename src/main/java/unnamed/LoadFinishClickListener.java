/*
 * Close button of the list load-error dialog: it finishes the list view's activity, reached
 * through the error task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListView;

final class LoadFinishClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask errorTask;

    LoadFinishClickListener(ErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListView.getActivity(errorTask.owner.listView).finish();
    }
}
