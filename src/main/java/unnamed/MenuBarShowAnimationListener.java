/*
 * Keeps a menu bar's animating and shown flags in step with its show animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client67308.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar bar;

	public MenuBarShowAnimationListener(BaseMenuBar bar) {
		this.bar = bar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.bar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// Shown becomes true only when the animation ends, so during the slide-in the bar still
		// counts as hidden.
		BaseMenuBar.setShown(this.bar, true);
		BaseMenuBar.setAnimating(this.bar, false);
	}
}
