package unnamed;

import cn.zhui.client67308.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	private AdvPopupTask activity;

	LoadUrlRunnable(AdvPopupTask activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The page address comes from the "url" extra of gap's intent.
		String url = this.activity.gap.getIntent().getStringExtra("url");
		PhoneGap.loadPage(this.activity.gap, url);
	}
}
