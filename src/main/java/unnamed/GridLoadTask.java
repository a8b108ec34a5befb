/*
 * Background loader for the grid view: it marks the view loading, fetches the current page through
 * the list API and stores the result on the view. A refused status posts a refused task to the UI
 * handler, and success triggers the view's refresh. An exception dismisses the progress dialog,
 * clears loading and posts the error dialog.
 */
package unnamed;

import cn.zhui.client67308.view.CListGridView;

public final class GridLoadTask implements Runnable {
    final CListGridView listView;

    public GridLoadTask(CListGridView listView) {
        this.listView = listView;
    }

    public final void run() {
        // Loading is set first, so the scroll listener starts no other page load while this one
        // runs.
        CListGridView.setLoading(listView, true);
        try {
            // Passes 0 where the plain list loader passes 50.
            CListGridView.setListInfo(listView, Api.loadList(CListGridView.getActivity(listView), CListGridView.getRequestItem(listView), "", CListGridView.getPage(listView), 0, CListGridView.getRequestParams(listView)));
            CListGridView.setLoadPending(listView, false);
            if (!CListGridView.getListInfo(listView).status.success) {
                LoadResult status = CListGridView.getListInfo(listView).status;
                CListGridView.getUiHandler(listView).post(new GridLoadRefusedTask(this, status));
            } else {
                CListGridView.refreshList(listView);
            }
        } catch (Exception e) {
            CListGridView.getProgressDialog(listView).dismiss();
            CListGridView.setLoading(listView, false);
            CListGridView.getUiHandler(listView).post(new GridErrorDialogTask(this, e));
        }
    }
}
