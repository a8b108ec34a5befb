package unnamed;

import cn.zhui.client67308.view.CListView;

final class RefreshTask implements Runnable {
    final ListReloadResultListener owner;

    RefreshTask(ListReloadResultListener owner2) {
        owner = owner2;
    }

    /**
     * Runs on a worker thread and posts the UI update to the main handler; on a failed status or
     * an exception nothing is posted.
     */
    public final void run() {
        try {
            ListInfo li = Api.loadDefaultList(CListView.getActivity(owner.listView));
            if (li.status.success) {
                owner.listView.mainHandler.post(new RefreshUiTask(this, li));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
