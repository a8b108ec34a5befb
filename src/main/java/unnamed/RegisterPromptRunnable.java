package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;

/** Asks a user with no login to log in or to register. */
public final class RegisterPromptRunnable implements Runnable {
	final StartupMonitor monitor;

	public RegisterPromptRunnable(StartupMonitor monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		new AlertDialog.Builder(monitor.activity).setTitle(R.string.app_name)
				.setMessage(R.string.login_prompt).setCancelable(false)
				.setPositiveButton(R.string.btnlabel_login, new PromptLoginListener(this))
				.setNegativeButton(R.string.btnlabel_register, new RegClickListener(this)).show();
	}
}
