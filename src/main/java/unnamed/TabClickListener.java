/*
 * Click handler for a tab: it marks the clicked view as selected, then opens the tab's action
 * inside the activity's container.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;

/** A tab of a group of pages: it shows its page inside the screen. */
public final class TabClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private InnerItem inner;
	private ActionItem item;

	public TabClickListener(BaseActivity activity, InnerItem inner, ActionItem item) {
		this.activity = activity;
		this.inner = inner;
		this.item = item;
	}

	public final void onClick(View v) {
		BaseActivity.selectTab(activity, v);
		// Both layout dimensions are MATCH_PARENT, so the opened page fills the whole container.
		ActionHandler.open(activity, item, inner, -1, BaseActivity.getContainer(activity),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
