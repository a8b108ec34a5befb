package unnamed;

import android.view.View;

import cn.zhui.client67308.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
	private IconLoadTask2 task;

	IconClickListener2(IconLoadTask2 task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// With no items the click does nothing; otherwise the first item's action runs and the
		// pending splash callback is removed.
		if (this.task.items.size() > 0) {
			ActionHandler.handle(this.task.phoneGap, (ActionItem) this.task.items.get(0), null);
			this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(this.task.phoneGap));
			PhoneGap.getAdvLayout(this.task.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdvDoneLatch().countDown();
		}
	}
}
