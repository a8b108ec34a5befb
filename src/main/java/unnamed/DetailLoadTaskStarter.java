package unnamed;

import android.os.Build;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailLoadTaskStarter implements Callback {
	private WeShopDetailPageView detailView;
	private DetailSource config;

	public DetailLoadTaskStarter(WeShopDetailPageView view, DetailSource c) {
		detailView = view;
		config = c;
	}

	@Override
	public final void call() {
		// When not logged in, the login check runs first and starts the price load itself if
		// needed. Only a logged-in user loads prices directly here.
		if(!MyApplication.loggedIn) {
			WeShopDetailPageView.setLoginCheckTask(detailView, new LoginCheckTask(WeShopDetailPageView.getHostActivity(detailView), WeShopDetailPageView.getCartCountText(detailView), config.settings.showDetail, null));
			// executeOnExecutor needs API 11. Each call builds its own pool with 3 core threads,
			// so this task does not queue behind other AsyncTasks.
			if(Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getLoginCheckTask(detailView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
			 else
				WeShopDetailPageView.getLoginCheckTask(detailView).execute();
		} else if(config.settings.showDetail) {
			WeShopDetailPageView.setPriceLoadTask(detailView, new PriceLoadTask(WeShopDetailPageView.getHostActivity(detailView), WeShopDetailPageView.getCartCountText(detailView), null));
			if(Build.VERSION.SDK_INT >= 11)
				WeShopDetailPageView.getPriceLoadTask(detailView).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
			 else
				WeShopDetailPageView.getPriceLoadTask(detailView).execute();
		}
	}
}
