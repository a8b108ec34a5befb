package unnamed;

import android.view.View;

/**
 * Runs the item's default action on click; the first action flagged isDefault wins, otherwise the
 * first action.
 */
final class FallbackItemClickListener implements View.OnClickListener {
    private ItemHolder holder;
    private Section item;

    FallbackItemClickListener(ItemHolder holder2, Section item2) {
        holder = holder2;
        item = item2;
    }

    public final void onClick(View v) {
        // A null or empty actions list means the click does nothing.
        if (item.actions != null && item.actions.size() > 0) {
            // Use the first action flagged as default, otherwise the first one
            ActionItem item1 = (ActionItem) item.actions.get(0);
            for (int i = 0; i < item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    item1 = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            if (item1 != null) {
                ActionHandler.handle(holder.context, item1, null);
            }
        }
    }
}
