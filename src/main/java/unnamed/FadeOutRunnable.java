/*
 * Hides the HTML-mode splash view, starting a fade on it before marking it gone.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client67308.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;

	public FadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Fades from fully opaque to fully transparent over 1000 ms.
		AlphaAnimation anim = new AlphaAnimation(1f, 0f);
		anim.setDuration(1000L);
		HtmlModeActivity.getSplashView(activity).startAnimation(anim);
		HtmlModeActivity.getSplashView(activity).setVisibility(View.GONE);
	}
}
