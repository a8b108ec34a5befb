package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.CListView;

/**
 * Empties the list and reloads the default list off the UI thread, but only for one specific
 * activity result.
 */
public final class ListReloadResultListener implements ActivityResultListener {
    final CListView listView;
    private ActionItem item;

    public ListReloadResultListener(CListView listView, ActionItem item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only when both the request code and the list item's action type match; every other
        // result is ignored.
        if (requestCode == 60234 && item.actionType == ActionHandler.RELOADING_LIST) {
            // The adapter is emptied before the background reload, so the list shows no rows until
            // the new data arrives.
            CListView.getListAdapter(listView).items.clear();
            CListView.getListAdapter(listView).notifyDataSetChanged();
            new Thread(new RefreshTask(this)).start();
        }
    }
}
