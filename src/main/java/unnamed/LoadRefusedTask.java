package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the non-success result, then replaces the list contents with one plain row holding the
 * status message.
 */
final class LoadRefusedTask implements Runnable {
    private String keyword;
    private LoadTask loader;
    private LoadResult result;

    LoadRefusedTask(LoadTask loader2, LoadResult result2, String keyword2) {
        loader = loader2;
        result = result2;
        keyword = keyword2;
    }

    public final void run() {
        loader.listView.showResultDialog(CListView.getActivity(loader.listView), result);
        List<Map<String, String>> items = new ArrayList<>();
        Map<String, String> item1 = new HashMap<>();
        // The "text" key must match the from-array given to the adapter below, or the row stays
        // blank.
        item1.put("text", keyword);
        items.add(item1);
        CListView.getListView(loader.listView).setAdapter(new SimpleAdapter(CListView.getActivity(loader.listView), items, R.layout.list_item_plain, new String[]{"text"}, new int[]{R.id.label}));
    }
}
