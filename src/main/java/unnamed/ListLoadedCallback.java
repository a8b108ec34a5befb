/*
 * Callback that, when invoked, reports the grid view's current list info to its activity's
 * list-loaded hook.
 */
package unnamed;

import cn.zhui.client67308.view.CListGridView;

public final class ListLoadedCallback implements Callback {
    private CListGridView listView;

    public ListLoadedCallback(CListGridView listView) {
        this.listView = listView;
    }

    @Override
    public final void call() {
        CListGridView.getActivity(listView).onListLoaded(CListGridView.getListInfo(listView));
    }
}
