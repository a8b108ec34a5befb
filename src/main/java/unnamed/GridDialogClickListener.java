/*
 * Handles a pick in a dialog whose entries are read as the result's actions followed by one retry
 * entry. Action picks go to the action handler, and the retry entry starts the grid loader on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client67308.view.CListGridView;

public final class GridDialogClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CListGridView listView;
    private CharSequence[] items;
    private LoadResult result;

    public GridDialogClickListener(CListGridView listView, LoadResult result, Context context, CharSequence[] items) {
        this.listView = listView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int item) {
        // Example: with 3 actions, indices 0–2 run that action, index 3 reloads unless retry is
        // disabled, and index 4 or more does nothing.
        if (item < result.actions.size()) {
            ActionHandler.handle(context, (ActionItem) result.actions.get(item), null);
        } else if (item != result.actions.size() || result.retryDisabled) {
            // A later item, or the retry item when retry is disabled, runs nothing.
        } else {
            new Thread(CListGridView.getLoader(listView)).start();
        }
    }
}
