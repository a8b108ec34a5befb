/*
 * Fetches the default list off the UI thread and posts it to the main handler for display. A
 * failed status is dropped without a post, and an exception only prints its stack trace.
 */
package unnamed;

import cn.zhui.client67308.view.CListView;

final class RefreshTask implements Runnable {
    final ListReloadResultListener owner;

    RefreshTask(ListReloadResultListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            ListInfo info = Api.loadDefaultList(CListView.getActivity(owner.listView));
            if (info.status.success) {
                owner.listView.mainHandler.post(new RefreshUiTask(this, info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
