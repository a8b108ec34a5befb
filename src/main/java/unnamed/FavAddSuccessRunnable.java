/*
 * Applies a successful favourite add after FavToggleTask has raised the count. It shows the
 * favourite block, refreshes the count and icon, marks the item favourited and puts the returned
 * user first in the avatar list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class FavAddSuccessRunnable implements Runnable {
	private FavToggleTask task;
	private FavResult result;

	FavAddSuccessRunnable(FavToggleTask task, FavResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getFavLayout(task.clickListener.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavGrid(task.clickListener.detailView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.updateFavCount(task.clickListener.detailView);
		WeShopDetailPageView.getFavIcon(task.clickListener.detailView).setImageResource(R.drawable.fav_on);

		WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favorited = true;
		// Adding at index 0 puts the newest user first. Past six, the last entry is dropped, e.g.
		// six plus one gives seven, trimmed back to six.
		WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.add(0, result.item);
		if(WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.size() > 6) {
			WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.remove(WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.size() - 1);
		}
		// A new adapter over the changed list is set on the grid so that it shows the new avatars.
		WeShopDetailPageView.setFavAdapter(task.clickListener.detailView, new FavAvatarAdapter(task.clickListener.detailView,
				WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers));

		WeShopDetailPageView.getFavGrid(task.clickListener.detailView).setAdapter(WeShopDetailPageView.getFavAdapter(task.clickListener.detailView));
	}
}
