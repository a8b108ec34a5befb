package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListView;

final class LoadFinishClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask dialog;

    LoadFinishClickListener(ErrorDialogTask dialog2) {
        dialog = dialog2;
    }

    /**
     * Closing the error dialog finishes the whole hosting activity, not just the dialog.
     */
    public final void onClick(DialogInterface dialog2, int which) {
        CListView.getActivity(dialog.owner.listView).finish();
    }
}
