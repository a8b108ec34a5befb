/*
 * Infinite scroll for the grid: when the last item becomes visible, it advances the page and
 * starts the loader on a new thread, provided more pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client67308.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridView listView = null;

    public GridScrollListener(CListGridView listView) {
        this.listView = listView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the grid is reached
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastFirstVisible(listView)) {
            // A grid whose items all fit on screen never pages. Storing the first visible position
            // stops repeat callbacks at the same end from loading again: with 20 items and 8
            // visible from position 12, only the first such callback passes.
            CListGridView.setLastFirstVisible(listView, firstVisibleItem);
            if (CListGridView.getPage(listView) < CListGridView.getPageCount(listView) && !CListGridView.isLoading(listView)) {
                // Reset false makes the refresh append the next page to the held lists instead of
                // clearing them.
                CListGridView.setReset(listView, false);
                CListGridView.nextPage(listView);
                CListGridView.getProgressDialog(listView).show();
                new Thread(CListGridView.getLoader(listView)).start();
            }
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
