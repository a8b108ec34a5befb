package unnamed;

import android.view.View;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 过滤类型3点击监听器
 */
public final class Filter3ClickListener implements View.OnClickListener {
    /**
     * 当前视图
     */
    private UserInfoView view;

    /**
     * 初始化监听器
     * 
     * @param callView
     *            当前视图
     */
    public Filter3ClickListener(UserInfoView callView) {
        view = callView;
    }

    /**
     * 点击回调函数
     */
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionHandler.ORDER_LIST;
        // Recording ORDER_LIST makes ActivityResultHandler refresh the view when a result for 60234
        // arrives.
        UserInfoView.setActionType(view, ActionHandler.ORDER_LIST);
        // Only the FilterType value differs between the filter listeners.
        actionItem.actionParam = "FilterType=3";
        new OrderListTask(
                UserInfoView.getActivity(view), actionItem, 1, null,
                null, null).execute();
    }
}
