/*
 * A dialog button listener for the message history view that only dismisses the dialog; the view
 * argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

public final class MessageDialogDismissListener implements DialogInterface.OnClickListener {

    public MessageDialogDismissListener(final WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
