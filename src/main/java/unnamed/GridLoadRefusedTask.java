/*
 * Shows the grid load's result in a dialog over the list view's activity whenever run.
 */
package unnamed;

import cn.zhui.client67308.view.CListGridView;

final class GridLoadRefusedTask implements Runnable {
    private GridLoadTask loader;
    private LoadResult result;

    GridLoadRefusedTask(GridLoadTask loader, LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    /**
     * Both values are fixed when this task is created.
     */
    public final void run() {
        loader.listView.showResultDialog(CListGridView.getActivity(loader.listView), result);
    }
}
