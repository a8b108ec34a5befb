/*
 * Dialog button handler that starts RegActivity for a result with request code 1 and the isExtends
 * extra set. The activity is reached through the prompt runnable's monitor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.RegActivity;

final class RegClickListener implements DialogInterface.OnClickListener {
	private RegisterPromptRunnable holder;

	RegClickListener(RegisterPromptRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.holder.monitor.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.holder.monitor.activity.startActivityForResult(intent, 1);
	}
}
