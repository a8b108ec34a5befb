package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.view.CListGridView;

/**
 * Touch listener that returns false for every event, so touches are never consumed and go on to
 * the view's normal handling.
 */
public final class NoopTouchListener implements View.OnTouchListener {
    public NoopTouchListener(CListGridView listView) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
