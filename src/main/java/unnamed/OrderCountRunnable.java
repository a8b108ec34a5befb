/*
 * Fetches the order counts from the server on a background thread. A successful parsed response
 * goes to OrderCountUpdater through the view's handler; a failed status is shown as a message
 * instead.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.UserInfoView;

/**
 * 装载订单数目动作
 */
public final class OrderCountRunnable implements Runnable {
	/**
	 * 当前视图
	 */
	final UserInfoView view;

	/**
	 * 初始化动作
	 * 
	 * @param callView
	 *            当前视图
	 */
	public OrderCountRunnable(UserInfoView callView) {
		view = callView;
	}

	/**
	 * 线程函数
	 */
	public final void run() {
		try {
			BaseActivity activity = UserInfoView
					.getActivity(view);
			// The URL is the base URL, the order-number path with the API page extension, and the
			// common query parameters.
			String rawJSON = HttpClient.fetch(activity, Api.getBaseUrl(
					activity, "")
					+ "/weshop/order/wsordernumber."
					+ Api.pageExtension + "?"
					+ (Api.getCommonParams(activity)), 0,
					true, false);
			OrderCountResponse response = new OrderCountResponse(rawJSON);
			// On a failed status or an exception the updater is never posted, so the loading view
			// is not hidden from here.
			if (!response.status.success) {
				UserInfoView.showMessage(view,
						UserInfoView.getActivity(view),
						response.status.message);
			} else {
				UserInfoView.getHandler(view).post(new OrderCountUpdater(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
