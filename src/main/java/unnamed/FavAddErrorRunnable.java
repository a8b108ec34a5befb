package unnamed;

import cn.zhui.client67308.view.WeShopDetailPageView;

final class FavAddErrorRunnable implements Runnable {
	private FavToggleTask task;
	private FavResult result;

	FavAddErrorRunnable(FavToggleTask task, FavResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// Shows the server's message; the favourite count stays as it was.
		WeShopDetailPageView.showMessage(task.clickListener.detailView, WeShopDetailPageView.getHostActivity(task.clickListener.detailView),
				result.status.message);
	}
}
