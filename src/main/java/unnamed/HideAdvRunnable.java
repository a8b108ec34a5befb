package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client67308.PhoneGap;

public final class HideAdvRunnable implements Runnable {
	private PhoneGap phoneGap;
	
	public HideAdvRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	@Override
	public final void run() {
		// Fades the advert's image out over one second, hides its layout, then counts down the
		// latch that waits for the advert to go.
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000L);
		PhoneGap.getAdvImage(this.phoneGap).startAnimation(anim);
		PhoneGap.getAdvLayout(this.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvDoneLatch().countDown();
	}
}
