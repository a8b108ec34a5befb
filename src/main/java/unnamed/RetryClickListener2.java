package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.main;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private LoadErrorRunnable holder;

	RetryClickListener2(LoadErrorRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Api.debug("loadContent Start 5");
		// Loading is set before the thread starts, and each click starts a new thread.
		main.setLoading(this.holder.monitor.activity, true);
		new Thread(main.getLoadRunnable(this.holder.monitor.activity)).start();
	}
}
