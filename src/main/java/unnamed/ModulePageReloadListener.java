/*
 * A close listener that reloads the module page view it holds each time onClose is invoked, the
 * same action as ModulePageRetryListener.
 */
package unnamed;

import cn.zhui.client67308.view.ModulePageView;

/**
 * 重新装载回调
 */
public final class ModulePageReloadListener implements CloseListener {

    /**
     * 当前视图
     */
    private ModulePageView view;

    /**
     * 初始化重新装载回调
     * 
     * @param callView
     *            当前视图
     */
    public ModulePageReloadListener(ModulePageView callView) {
        view = callView;
    }

    /**
     * 回调函数
     */
    @Override
    public final void onClose() {
        ModulePageView.reload(view);
    }
}
