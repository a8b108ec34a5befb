/*
 * Opens the option list screen from the user info view, passing extend flags and the account
 * privacy state. It waits for a result under request code 60234, which ActivityResultHandler
 * watches.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.view.UserInfoView;

/**
 * 选项列表按钮点击监听器
 */
public final class OptionListClickListener implements View.OnClickListener {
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
    public OptionListClickListener(UserInfoView callView) {
        view = callView;
    }

    /**
     * 点击回调函数
     */
    public final void onClick(View v) {
        Intent intent = new Intent(UserInfoView.getActivity(view),
                OptionListActivity.class);
        // 传递附加参数
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // 传隐私状态
        if (UserInfoView.getHideAccount(view).equals("1")) {
            // The HideAccount extra is added only for "1" or "0"; any other value leaves it out.
            intent.putExtra("HideAccount", true);
        } else if (UserInfoView.getHideAccount(view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        // ActivityResultHandler matches 60234. It finishes this activity when the result code is
        // 10099 and the returned data has isFromUserInfo set to true.
        UserInfoView.getActivity(view).startActivityForResult(
                intent, 60234);
    }
}
