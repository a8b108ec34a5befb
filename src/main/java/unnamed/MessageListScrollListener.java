/*
 * Starts loading older messages when the first row is visible, as long as the current page is
 * below the page count and no load is running. It advances the page on the view before starting
 * the view's load runnable on a new thread, so that runnable fetches the new page.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {

    public MessageListScrollListener(final WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // load the next page of older messages when scrolled to the top
        if (WeShopMessageHistroyListView.getCurrentPage(view) < WeShopMessageHistroyListView.getPageCount(view)
                && !WeShopMessageHistroyListView.isLoading(view) && firstVisibleItem == 0) {
            WeShopMessageHistroyListView.nextPage(view);
            new Thread(WeShopMessageHistroyListView.getLoadRunnable(view)).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    }

    private WeShopMessageHistroyListView view;
}
