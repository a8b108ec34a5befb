/*
 * Runs on the view's handler to show the five order counts parsed by OrderCountRunnable. It first
 * hides the loading view. Then each count gets its badge shown with the number when it is
 * positive, and hidden otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 将订单结果装载动作
 */
final class OrderCountUpdater implements Runnable {
	/**
	 * 关联装载订单数目动作
	 */
	private OrderCountRunnable runnable;

	/**
	 * 响应值
	 */
	private OrderCountResponse result;

	/**
	 * 初始化动作
	 *
	 * @param callRunnable 关联装载订单数目动作
	 * @param callResult 响应值
	 */
	OrderCountUpdater(OrderCountRunnable callRunnable, OrderCountResponse callResult) {
		runnable = callRunnable;
		result = callResult;
	}

	/**
	 * 线程调动函数
	 */
	public final void run() {
		// The loading view is hidden before any badge changes, because the request has already
		// finished by the time this runs.
		UserInfoView
				.getLoadingView(runnable.view)
				.setVisibility(View.GONE);
		// Example: firstCount 3 shows the badge with "3", while 0 or a negative value hides it.
		// The same rule repeats for each of the five counts.
		if (result.firstCount > 0) {
			UserInfoView.getFirstCountView(
					runnable.view).setVisibility(View.VISIBLE);
			// The int is joined to "" to make a string, because setText with a bare int would
			// treat it as a string resource id.
			UserInfoView.getFirstCountView(
					runnable.view).setText("" + result.firstCount);
		} else {
			UserInfoView.getFirstCountView(
					runnable.view).setVisibility(View.GONE);
		}

		if (result.secondCount > 0) {
			UserInfoView.getSecondCountView(
					runnable.view).setVisibility(View.VISIBLE);
			UserInfoView.getSecondCountView(
					runnable.view).setText("" + result.secondCount);
		} else {
			UserInfoView.getSecondCountView(
					runnable.view).setVisibility(View.GONE);
		}

		if (result.thirdCount > 0) {
			UserInfoView.getThirdCountView(
					runnable.view).setVisibility(View.VISIBLE);
			UserInfoView.getThirdCountView(
					runnable.view).setText("" + result.thirdCount);
		} else {
			UserInfoView.getThirdCountView(
					runnable.view).setVisibility(View.GONE);
		}

		if (result.fourthCount > 0) {
			UserInfoView.getFourthCountView(
					runnable.view).setVisibility(View.VISIBLE);
			UserInfoView.getFourthCountView(
					runnable.view).setText("" + result.fourthCount);
		} else {
			UserInfoView.getFourthCountView(
					runnable.view).setVisibility(View.GONE);
		}

		if (result.fifthCount > 0) {
			UserInfoView.getFifthCountView(
					runnable.view).setVisibility(View.VISIBLE);
			UserInfoView.getFifthCountView(
					runnable.view).setText("" + result.fifthCount);
		} else {
			UserInfoView.getFifthCountView(
					runnable.view).setVisibility(View.GONE);
		}
	}
}
