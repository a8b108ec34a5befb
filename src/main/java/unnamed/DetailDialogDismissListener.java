/*
 * Closes the dialog on any button press; the page view given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailDialogDismissListener implements DialogInterface.OnClickListener {
	public DetailDialogDismissListener(WeShopDetailPageView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
