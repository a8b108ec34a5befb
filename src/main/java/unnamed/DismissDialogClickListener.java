/*
 * A dialog button listener that only closes the dialog; the view given to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.WeShopLogisticView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public DismissDialogClickListener(final WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
