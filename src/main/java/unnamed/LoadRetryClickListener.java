package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.CListView;

final class LoadRetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask dialog;

    LoadRetryClickListener(ErrorDialogTask dialog2) {
        dialog = dialog2;
    }

    /**
     * Reruns the view's loader on a fresh thread, because network loading must not run on the UI
     * thread.
     */
    public final void onClick(DialogInterface dialog2, int which) {
        new Thread(CListView.getLoader(dialog.owner.listView)).start();
    }
}
