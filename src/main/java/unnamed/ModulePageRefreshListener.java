/*
 * A callback that refreshes the module page view it was created with each time call() is invoked.
 */
package unnamed;

import cn.zhui.client67308.view.ModulePageView;

/**
 * 刷新回调
 */
public final class ModulePageRefreshListener implements Callback {
	/**
	 * 当前视图
	 */
	private ModulePageView view;

	/**
	 * 初始化刷新回调
	 * 
	 * @param callView
	 *            当前视图
	 */
	public ModulePageRefreshListener(ModulePageView callView) {
		view = callView;
	}

	/**
	 * 回调函数
	 */
	@Override
	public final void call() {
		ModulePageView.refresh(view);
	}
}
