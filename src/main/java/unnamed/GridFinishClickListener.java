/*
 * Close button of the grid load-error dialog: it finishes the grid view's activity, reaching the
 * view through the error task and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListGridView;

final class GridFinishClickListener implements DialogInterface.OnClickListener {
    private GridErrorDialogTask errorTask;

    GridFinishClickListener(GridErrorDialogTask errorTask) {
        this.errorTask = errorTask;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getActivity(errorTask.task.listView).finish();
    }
}
