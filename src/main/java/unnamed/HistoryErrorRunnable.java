/*
 * Posted to the UI thread by LoadHistoryRunnable when fetching the message history throws. It
 * shows the exception's message through the history view's showMessage.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

final class HistoryErrorRunnable implements Runnable {

    HistoryErrorRunnable(final LoadHistoryRunnable owner, final Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(owner.view,
                WeShopMessageHistroyListView.getActivity(owner.view), error.getMessage());
    }

    private LoadHistoryRunnable owner;
    private Exception error;
}
