/*
 * Forwards a close notification to the list grid view's static close handling, for the view given
 * at construction.
 */
package unnamed;

import cn.zhui.client67308.view.CListGridView;

public final class CloseCallback implements CloseListener {
    private CListGridView listView = null;

    public CloseCallback(CListGridView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClose() {
        CListGridView.handleClose(listView);
    }
}
