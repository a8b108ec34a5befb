/*
 * Dialog button handler that starts LoginActivity for a result with request code 1 and the
 * isExtends extra set. The activity is reached through the prompt runnable's monitor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.LoginActivity;

final class PromptLoginListener implements DialogInterface.OnClickListener {
	private RegisterPromptRunnable holder;

	PromptLoginListener(RegisterPromptRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.holder.monitor.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.holder.monitor.activity.startActivityForResult(intent, 1);
	}
}
