package unnamed;

import android.view.View;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 请求点击监听器
 */
public final class RequestClickListener implements View.OnClickListener {

    /**
     * 监听器所在视图
     */
    private UserInfoView view;

    /**
     * 条目识别数值
     */
    private int actionType;

    /**
     * 初始化监听器
     * 
     * @param callView
     *            监听器所在视图
     * @param callActionType
     *            条目识别数值
     */
    public RequestClickListener(UserInfoView callView, int callActionType) {
        view = callView;
        actionType = callActionType;
    }

    /**
     * 点击回调
     */
    public final void onClick(View v) {
        // Only the type is set, taken from actionType; the rest of the action keeps its defaults.
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = actionType;
        // The type is stored on the view before dispatch, so ActivityResultHandler can read it when
        // a result returns.
        UserInfoView.setActionType(view, actionType);
        ActionHandler.handle(UserInfoView.getActivity(view),
                actionItem, null);
    }
}
