/*
 * Drives pull-to-refresh on the user info view's header. While the pull offset is negative during
 * a move, the header's top margin follows half the offset, and the loading view appears past -150.
 * On release, a refresh starts if the offset is below -150, and SlideAnimationTask slides the
 * header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 滑动事件监听器
 */
public final class SlideTouchListener implements View.OnTouchListener {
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
	public SlideTouchListener(UserInfoView callView) {
		view = callView;
	}

	/**
	 * 触屏事件回调函数
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The refresh check runs before the margin handling, so the slide-back below starts
			// after refresh has been called.
			if (UserInfoView.getPullState(view).offset < -150) {
				UserInfoView.refresh(view);
			}
		}
		LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) UserInfoView
				.getHeaderView(view).getLayoutParams();
		if (UserInfoView.getPullState(view).offset < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if (UserInfoView.getPullState(view).offset < -150) {
				UserInfoView.getLoadingView(view).setVisibility(
						View.VISIBLE);
			}
			// Example: header 300 px and offset -200 give a margin of -(300 - 100) = -200, so the
			// header moves by only half the pull.
			headerParams.setMargins(
					0,
					-(DisplayUtil.dipToPx(
							UserInfoView.getActivity(view),
							150.0F) + UserInfoView
							.getPullState(view).offset / 2), 0, 0);
			UserInfoView.getHeaderView(view).setLayoutParams(
					headerParams);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			int headerHeight = DisplayUtil
					.dipToPx(UserInfoView.getActivity(view),
							150.0F);
			// Example: header 300 px and current top margin -200 give a distance of 100, which is
			// animated in steps of -10.
			int distance = headerHeight
					- Math.abs(((LinearLayout.LayoutParams) UserInfoView
							.getHeaderView(view).getLayoutParams()).topMargin);
			new SlideAnimationTask(view).execute(distance,
					-10);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
