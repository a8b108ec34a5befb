/*
 * Fetches one page of up to 10 messages for the view's query and current page on a background
 * thread and stores the result on the view. The loading flag is set first so the scroll listener
 * does not start another load. On a failed status or an exception the flag is cleared here and an
 * error runnable is posted to the UI thread. On success the flag is left set and showHistory is
 * called.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class LoadHistoryRunnable implements Runnable {

    public LoadHistoryRunnable(final WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.setLoading(view, true);

        try {
            WeShopMessageHistroyListView.setHistoryResult(view,
                    Api.getMessages(WeShopMessageHistroyListView.getActivity(view),
                            WeShopMessageHistroyListView.getInfo(view).query, 10,
                            WeShopMessageHistroyListView.getCurrentPage(view)));

            if (!WeShopMessageHistroyListView.getHistoryResult(view).status.success) {
                WeShopMessageHistroyListView.setLoading(view, false);
                WeShopMessageHistroyListView.getUiHandler(view).post(new HistoryStatusErrorRunnable(this));
            } else {
                WeShopMessageHistroyListView.showHistory(view);
            }
        } catch (Exception e) {
            WeShopMessageHistroyListView.setLoading(view, false);
            WeShopMessageHistroyListView.getUiHandler(view).post(
                    new HistoryErrorRunnable(this, e));
        }
    }

    final WeShopMessageHistroyListView view;
}
