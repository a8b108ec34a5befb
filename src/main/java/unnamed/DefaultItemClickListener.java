/*
 * Click handler for one section row: on a tap it picks one of the section's actions and passes it,
 * with the holder's context, to the shared action handler.
 */
package unnamed;

import android.view.View;

final class DefaultItemClickListener implements View.OnClickListener {
    private ItemHolder holder;
    private Section item;

    DefaultItemClickListener(ItemHolder holder, Section item) {
        this.holder = holder;
        this.item = item;
    }

    public final void onClick(View v) {
        if (item.actions != null && item.actions.size() > 0) {
            // Use the first action flagged as default, otherwise the first one
            ActionItem action = (ActionItem) item.actions.get(0);
            // Example: actions [A, B(default), C] select B; with none flagged A stays. A null or
            // empty action list means the tap does nothing.
            for (int i = 0; i < item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    action = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            if (action != null) {
                ActionHandler.handle(holder.context, action, null);
            }
        }
    }
}
