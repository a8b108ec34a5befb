/*
 * Runs on the main handler when a list load returns a failed status. It shows the result dialog,
 * then replaces the list's adapter with a single plain row showing the status message.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoadRefusedTask implements Runnable {
    private String message;
    private LoadTask loader;
    private LoadResult result;

    LoadRefusedTask(LoadTask loader, LoadResult result, String message) {
        this.loader = loader;
        this.result = result;
        this.message = message;
    }

    public final void run() {
        loader.listView.showResultDialog(CListView.getActivity(loader.listView), result);
        // One row map whose "text" key is bound to the label view, so a message "x" becomes one
        // row reading x.
        List<Map<String, String>> rows = new ArrayList<>();
        Map<String, String> row = new HashMap<>();
        row.put("text", message);
        rows.add(row);
        CListView.getListView(loader.listView).setAdapter(new SimpleAdapter(CListView.getActivity(loader.listView), rows, R.layout.list_item_plain, new String[]{"text"}, new int[]{R.id.label}));
    }
}
