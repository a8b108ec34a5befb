/*
 * Click handler for a grid section cell: it hands one of the section's actions to the action
 * handler, using the adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener {
    private GridSectionAdapter adapter;
    private Section section;

    GridItemClickListener(GridSectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public final void onClick(View v) {
        // Sections with a null or empty action list ignore the tap.
        if (section.actions != null && section.actions.size() > 0) {
            // Use the first action flagged as default, otherwise the first one
            ActionItem item = (ActionItem) section.actions.get(0);
            // Example: actions [A, B, C(default)] select C, and with none flagged A is kept. The
            // break keeps the first flagged action when several are flagged.
            for (int i = 0; i < section.actions.size(); i++) {
                if (((ActionItem) section.actions.get(i)).isDefault) {
                    item = (ActionItem) section.actions.get(i);
                    break;
                }
            }
            if (item != null) {
                ActionHandler.handle(adapter.activity, item, null);
            }
        }
    }
}
