/*
 * Tap on a text row's title: it stores that row's action as the selected one on the image-and-text
 * view and asks the view to reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.CListGridImgTxtView;

final class TextItemClickListener implements View.OnClickListener {
    private ActionItem actionItem;
    private TextListAdapter adapter;

    TextItemClickListener(TextListAdapter adapter, ActionItem actionItem) {
        this.adapter = adapter;
        this.actionItem = actionItem;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedAction(adapter.view, actionItem);
        CListGridImgTxtView.reload(adapter.view);
    }
}
