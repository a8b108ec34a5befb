/*
 * Closes the advert on a touch: cancels the pending timed hide, hides the advert layout, and
 * releases the done latch that AdvPopupTask waits on before loading the URL.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvShowRunnable parent;
	
	AdvTouchListener(AdvShowRunnable advShowRunnable) {
		this.parent = advShowRunnable;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.parent.parent.gap.handler.removeCallbacks(PhoneGap
				.getHideAdvRunnable(this.parent.parent.gap));
		PhoneGap.getAdvLayout(this.parent.parent.gap).setVisibility(View.GONE);
		PhoneGap.getAdvDoneLatch().countDown();
		// Returning true consumes the touch event.
		return true;
	}
}
