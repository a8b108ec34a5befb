/*
 * Starts a one-second alpha animation on the splash view and marks the view gone in the same step.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client67308.main;

/** Fades the home screen's splash out. */
public final class HomeSplashFadeOutRunnable implements Runnable {
	private main activity;

	public HomeSplashFadeOutRunnable(main activity) {
		this.activity = activity;
	}

	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		// The duration is in milliseconds, and the fade runs from fully opaque to fully
		// transparent.
		animation.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(animation);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
