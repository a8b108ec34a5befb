/*
 * When an option is tapped, it clears the selected flag on every item in the list, selects this
 * listener's item and redraws the options in the view's options layout. It then starts a thread
 * running RefreshRunnable, which reads view and target from this listener to fetch the selected
 * order's logistics.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopLogisticView;

import java.util.List;

public final class ListToggleClickListener implements View.OnClickListener {

    public ListToggleClickListener(final WeShopLogisticView view,
            final List items, final ActionItem item) {
        this.view = view;
        this.items = items;
        this.target = item;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < items.size(); i++) {
            ((ActionItem) items.get(i)).selected = false;
        }

        target.selected = true;
        view.showOptions(items, WeShopLogisticView.getOptionsLayout(view));

        new Thread(new RefreshRunnable(this)).start();
    }

    final WeShopLogisticView view;
    private List items;
    final ActionItem target;
}
