package unnamed;

import android.content.Intent;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 处理返回数据回调
 */
public final class ActivityResultHandler implements ActivityResultListener {
	/**
	 * 当前视图
	 */
	private UserInfoView view;

	/**
	 * 初始化回调
	 *
	 * @param callView 当前视图
	 */
	public ActivityResultHandler(UserInfoView callView) {
		view = callView;
	}

	/**
	 * 处理返回
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for 60234, the code OptionListClickListener uses, are handled.
		if (requestCode == 60234) {// 选项列表页面的返回
			// Result 10099 with isFromUserInfo closes the activity. The refresh check below still
			// runs after finish().
			if (resultCode == 10099 && data != null) {
				if (data.getBooleanExtra("isFromUserInfo", false)) {
					UserInfoView
							.getActivity(view).finish();
				}
			}
			// The filter and request listeners store the action type before dispatching.
			if (UserInfoView.getActionType(view) == ActionHandler.ORDER_LIST) {// 刷新
				UserInfoView.refresh(view);
			}
		}
	}
}
