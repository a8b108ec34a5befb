package unnamed;

import android.view.View;

import cn.zhui.client67308.PhoneGap;

final class AdvImageClickListener implements View.OnClickListener {
	private AdvImageLoadTask task;

	AdvImageClickListener(AdvImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// With no links the click does nothing; otherwise the first link's action runs and the
		// pending hide of the advert is removed.
		if (this.task.links.size() > 0) {
			ActionHandler.handle(this.task.phoneGap, (ActionItem) this.task.links.get(0), null);
			this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(this.task.phoneGap));
			PhoneGap.getAdvLayout(this.task.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdvDoneLatch().countDown();
		}
	}
}
