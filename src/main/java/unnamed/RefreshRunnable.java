/*
 * Fetches logistic data for the selected item's order number on a background thread. It dismisses
 * the view's progress dialog whether the fetch succeeds or throws. On success it posts a
 * DisplayRunnable to the UI handler; an exception only prints its trace.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopLogisticView;

final class RefreshRunnable implements Runnable {

    RefreshRunnable(final ListToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LogisticResult result = null;
        try {
            result =
                    Api.getLogistic(WeShopLogisticView.getActivity(owner.view),
                            owner.target.orderNo);
            WeShopLogisticView.getProgressDialog(owner.view).dismiss();
            WeShopLogisticView.getUiHandler(owner.view).post(new DisplayRunnable(this, result));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(owner.view).dismiss();
            e.printStackTrace();
        }
    }

    final ListToggleClickListener owner;
}
