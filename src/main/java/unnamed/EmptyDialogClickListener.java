/*
 * A dialog button listener whose click does nothing; the login view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(final WeShopLoginView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
