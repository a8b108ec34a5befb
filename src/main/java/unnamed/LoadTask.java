/*
 * Background loader for the plain list view: it marks the view loading, fetches the current page
 * and stores the result. A failed status posts a task showing the status message on the main
 * handler, and success triggers the refresh. An exception clears loading and posts the error
 * dialog.
 */
package unnamed;

import cn.zhui.client67308.view.CListView;

public final class LoadTask implements Runnable {
    final CListView listView;

    public LoadTask(CListView listView) {
        this.listView = listView;
    }

    public final void run() {
        CListView.setLoading(listView, true);
        try {
            // Pending is cleared before the request here, whereas the grid loader clears it only
            // after a fetch returns.
            CListView.setLoadPending(listView, false);
            // Passes 50 where the grid loader passes 0.
            CListView.setListInfo(listView, Api.loadList(CListView.getActivity(listView), CListView.getRequestItem(listView), "", CListView.getPage(listView), 50, CListView.getRequestParams(listView)));
            if (!CListView.getListInfo(listView).status.success) {
                LoadResult status = CListView.getListInfo(listView).status;
                String message = CListView.getListInfo(listView).status.message;
                listView.mainHandler.post(new LoadRefusedTask(this, status, message));
            } else {
                CListView.refreshList(listView);
            }
        } catch (Exception e) {
            CListView.setLoading(listView, false);
            listView.mainHandler.post(new ErrorDialogTask(this, e));
        }
    }
}
