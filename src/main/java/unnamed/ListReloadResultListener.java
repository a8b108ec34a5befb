package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.CListView;

/**
 * Empties the list and reloads the default list off the UI thread, but only for one specific
 * activity result.
 */
public final class ListReloadResultListener implements ActivityResultListener {
    final CListView listView;
    private ActionItem pending;

    public ListReloadResultListener(CListView listView2, ActionItem pending2) {
        listView = listView2;
        pending = pending2;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only when both the request code and the pending action type match; every other
        // result is ignored.
        if (requestCode == 60234 && pending.actionType == 261) {
            // The adapter is emptied before the background reload, so the list shows no rows until
            // the new data arrives.
            CListView.getListAdapter(listView).items.clear();
            CListView.getListAdapter(listView).notifyDataSetChanged();
            new Thread(new RefreshTask(this)).start();
        }
    }
}
