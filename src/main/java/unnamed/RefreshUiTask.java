package unnamed;

import cn.zhui.client67308.view.CListView;

final class RefreshUiTask implements Runnable {
    private ListInfo li;
    private RefreshTask task;

    RefreshUiTask(RefreshTask task2, ListInfo li2) {
        task = task2;
        li = li2;
    }

    /**
     * Runs on the main thread and clears both accumulated lists before the new list info is
     * applied and refreshed.
     */
    public final void run() {
        CListView.getSections(task.owner.listView).clear();
        CListView.getPhotos(task.owner.listView).clear();
        CListView.setListInfo(task.owner.listView, li);
        CListView.refreshList(task.owner.listView);
    }
}
