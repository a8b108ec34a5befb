/*
 * Posted to the UI thread when the history request comes back with a failed status. It reads the
 * message from the result stored on the view at the time it runs.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

final class HistoryStatusErrorRunnable implements Runnable {

    HistoryStatusErrorRunnable(final LoadHistoryRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WeShopMessageHistroyListView.showMessage(owner.view, WeShopMessageHistroyListView.getActivity(owner.view),
                WeShopMessageHistroyListView.getHistoryResult(owner.view).status.message);
    }

    private LoadHistoryRunnable owner;
}
