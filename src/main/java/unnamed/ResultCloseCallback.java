/*
 * When done, sets result code 60235 on the history view's activity, the same code
 * ActivityResultCallback sets for the back key.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class ResultCloseCallback implements ResultCallback {

    public ResultCloseCallback(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        WeShopMessageHistroyListView.getActivity(view).setResult(60235);
    }

    private WeShopMessageHistroyListView view;
}
