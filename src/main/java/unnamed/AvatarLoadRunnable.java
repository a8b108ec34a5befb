package unnamed;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 装载用户头像的动作
 */
public final class AvatarLoadRunnable implements Runnable {
	/**
	 * 当前视图
	 */
	private UserInfoView view;

	/**
	 * 初始化动作
	 * 
	 * @param callView
	 *            当前视图
	 */
	public AvatarLoadRunnable(UserInfoView callView) {
		view = callView;
	}

	/**
	 * 线程函数
	 */
	public final void run() {
		// A new task is created on each run, because an AsyncTask instance can execute only once.
		new AvatarLoadTask(view, UserInfoView.getActivity(view), UserInfoView
				.getAvatarView(view)).execute(UserInfoView
				.getUserInfo(view).avatarUrl);
	}
}
