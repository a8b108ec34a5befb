/*
 * On the main handler, replaces the list view's contents with the newly fetched default list: it
 * empties the held sections and photos, stores the info, then refreshes the list.
 */
package unnamed;

import cn.zhui.client67308.view.CListView;

final class RefreshUiTask implements Runnable {
    private ListInfo info;
    private RefreshTask task;

    RefreshUiTask(RefreshTask task, ListInfo info) {
        this.task = task;
        this.info = info;
    }

    public final void run() {
        CListView.getSections(task.owner.listView).clear();
        CListView.getPhotos(task.owner.listView).clear();
        CListView.setListInfo(task.owner.listView, info);
        CListView.refreshList(task.owner.listView);
    }
}
