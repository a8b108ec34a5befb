package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvShowRunnable parent;
	
	AdvTouchListener(AdvShowRunnable advShowRunnable) {
		this.parent = advShowRunnable;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.parent.parent.gap.handler.removeCallbacks(PhoneGap
				.getHideAdvRunnable(this.parent.parent.gap));
		PhoneGap.getAdvLayout(this.parent.parent.gap).setVisibility(8);
		PhoneGap.getAdvDoneLatch().countDown();
		return true;
	}
}
