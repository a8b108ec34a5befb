package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailLoadTaskStarter implements Callback {
	private WeShopDetailPageView detailView;
	private DetailSource detail;

	public DetailLoadTaskStarter(WeShopDetailPageView view, DetailSource detail) {
		detailView = view;
		this.detail = detail;
	}

	@Override
	public final void call() {
		// When not logged in, the login check runs first and starts the cart count load itself if
		// needed. Only a logged-in user loads the cart count directly here.
		if(!MyApplication.loggedIn) {
			WeShopDetailPageView.setLoginCheckTask(detailView, new LoginCheckTask(WeShopDetailPageView.getHostActivity(detailView), WeShopDetailPageView.getCartCountText(detailView), detail.settings.showDetail, null));
			// executeOnExecutor needs API 11. The shared pool runs this task beside other
			// AsyncTasks, so it does not queue behind them.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getLoginCheckTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			 else
				WeShopDetailPageView.getLoginCheckTask(detailView).execute();
		} else if(detail.settings.showDetail) {
			WeShopDetailPageView.setCartCountTask(detailView, new CartCountTask(WeShopDetailPageView.getHostActivity(detailView), WeShopDetailPageView.getCartCountText(detailView), null));
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getCartCountTask(detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			 else
				WeShopDetailPageView.getCartCountTask(detailView).execute();
		}
	}
}
