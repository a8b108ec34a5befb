package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zhui.client67308.view.ModulePageView;

/** Shows module pages inside a layout of the home screen. */
public final class ModuleManager {
	private Activity activity;
	private ViewGroup layout;

	public ModuleManager(Activity activity, ViewGroup layout) {
		this.activity = activity;
		this.layout = layout;
	}

	/**
	 * Shows the page in the layout in place of the one before. A page that failed to load is not
	 * added, and then this returns false.
	 */
	public boolean addModulePage(ModulePage page, ActionItem item) {
		if (!page.status.success) {
			return false;
		}
		ModulePageView view = new ModulePageView(activity);
		view.showPage(activity, item != null ? item : new ActionItem(), page);
		layout.removeAllViews();
		layout.addView(view);
		return true;
	}
}
