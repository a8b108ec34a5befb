/*
 * Shows the failed logistic status message in the logistic view, reaching the view through
 * DisplayRunnable, RefreshRunnable and ListToggleClickListener in turn.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopLogisticView;

final class ShowMessageRunnable implements Runnable {

    ShowMessageRunnable(final DisplayRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(owner.owner.owner.view,
                WeShopLogisticView.getActivity(owner.owner.owner.view), owner.result.status.message);
    }

    private DisplayRunnable owner;
}
