package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.ManageAccountActivity;

final class ManageAccountDialogListener implements
		DialogInterface.OnClickListener {
	private ContactClickListener parent;

	ManageAccountDialogListener(ContactClickListener manageAccountClickListener) {
		this.parent = manageAccountClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Intent localIntent = new Intent(this.parent.owner.activity,
				ManageAccountActivity.class);
		localIntent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(localIntent);
	}
}
