/*
 * Click handler that shows a confirmation dialog with the tishidialog message. OK hands off to
 * PayLeaveListener; Cancel has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener 
{
	final WeShopPayActivity activity;
	
	public PayConfirmClickListener(WeShopPayActivity activity) { this.activity = activity; }
	
	public final void onClick(View v) 
	{
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.app_name).setMessage(R.string.tishidialog).setPositiveButton(R.string.dialog_ok, new PayLeaveListener(this)).setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
	}
}
