/*
 * Runs on the PhoneGap handler once an advert is showing, and schedules the hide-advert runnable
 * to fire after advInfo.displayTime milliseconds.
 */
package unnamed;

import cn.zhui.client67308.PhoneGap;

final class AdvDelayRunnable implements Runnable {
	private AdvPopupTask parent;

	AdvDelayRunnable(AdvPopupTask advPopupTask) {
		this.parent = advPopupTask;
	}

	public final void run() {
		this.parent.gap.handler.postDelayed(PhoneGap
				.getHideAdvRunnable(this.parent.gap), this.parent.gap.advInfo.displayTime);
	}
}
