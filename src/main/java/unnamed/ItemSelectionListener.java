/*
 * Highlights the selected item of an adapter view: the new selection gets the header color and the
 * previously selected view is set back to the stored color. Only the last selected view is
 * remembered.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListGridView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    private int defaultColor;
    private CListGridView listView;
    private View selectedView;

    public ItemSelectionListener(CListGridView listView) {
        this.listView = listView;
        defaultColor = 0;
        selectedView = null;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // On the first selection no view is stored yet, so the initial color of 0 is never
            // applied.
            if (selectedView != null) {
                selectedView.setBackgroundColor(defaultColor);
            }
            // Later resets use the gray bar color, read here before the new view is stored.
            defaultColor = listView.getResources().getColor(R.color.gray_bar_color);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.header_color));
        } catch (Exception e) {
        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
        // Restores the stored view but keeps it stored, so a later selection resets it again.
        if (selectedView != null) {
            selectedView.setBackgroundColor(defaultColor);
        }
    }
}
