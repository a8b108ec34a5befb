/*
 * Opens the first link of the start image when it is tapped. It then cancels the pending hide
 * callback and hides the splash at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class StartImageClickListener implements View.OnClickListener {
	private StartImageLoadTask owner;

	StartImageClickListener(StartImageLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// With no links the tap does nothing and the splash stays up.
		if(owner.links.size() > 0) {
			ActionHandler.handle(owner.activity, (ActionItem)owner.links.get(0), null);
			owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(owner.activity));
			HtmlModeActivity.getSplashView(owner.activity).setVisibility(View.GONE);
		}
	}
}
