package unnamed;

import cn.zhui.client67308.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GridLoadSuccessTask implements Runnable {
    private String keyword;
    private GridLoadTask loader;
    private LoadResult result;

    GridLoadSuccessTask(GridLoadTask loader, LoadResult result, String keyword) {
        this.loader = loader;
        this.result = result;
        this.keyword = keyword;
    }

    /**
     * Shows the non-success status in the view's result dialog and does not change the grid
     * contents.
     */
    public final void run() {
        loader.listView.showResultDialog(CListGridView.getActivity(loader.listView), result);
        List<Map<String, String>> items = new ArrayList<>();
        Map<String, String> item1 = new HashMap<>();
        item1.put("text", keyword);
        items.add(item1);
    }
}
