/*
 * Posted to the UI thread when sending a message comes back with a failed status. It shows the
 * status message from the result it was given, through the history view's showMessage.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

final class SendFailedRunnable implements Runnable {

    SendFailedRunnable(final SendMessageRunnable owner, final MessageResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(owner.sender.view,
                WeShopMessageHistroyListView.getActivity(owner.sender.view), result.status.message);
    }

    private SendMessageRunnable owner;
    private MessageResult result;
}
