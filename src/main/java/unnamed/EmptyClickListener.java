/*
 * A click listener whose click does nothing; the view passed in is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(final WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
