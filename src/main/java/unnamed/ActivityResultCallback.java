package unnamed;

import android.view.KeyEvent;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class ActivityResultCallback implements ActivityCallback {

    public ActivityResultCallback(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int keyCode) {
        // Only the back key sets the activity result. Other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(view).setResult(60235);
        }
    }

    private WeShopMessageHistroyListView view;
}
