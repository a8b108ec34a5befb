/*
 * Ignores its activity argument and does nothing on click, so a dialog button that uses it only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.ShareActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	public NoOpDialogClickListener(ShareActivity activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
