package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.PaylistActivity;

public final class PaylistDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PaylistDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
