package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class ActivityResultCallback implements ActivityCallback {

    public ActivityResultCallback(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int requestCode) {
        // Only request code 4 sets the activity result. Other codes are ignored.
        if (requestCode == 4) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }

    private WeShopMessageHistroyListView view;
}
