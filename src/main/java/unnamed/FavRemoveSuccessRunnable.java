/*
 * Applies a successful favourite removal after FavToggleTask has lowered the count. It refreshes
 * the count, turns the icon off, clears the favourited flag, drops the returned user from the
 * avatar list, then shows or hides the avatar block.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class FavRemoveSuccessRunnable implements Runnable {
	private FavToggleTask task;
	private FavResult result;

	FavRemoveSuccessRunnable(FavToggleTask task, FavResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.updateFavCount(task.clickListener.detailView);
		WeShopDetailPageView.getFavIcon(task.clickListener.detailView).setImageResource(R.drawable.fav_off);

		WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favorited = false;

		// The search runs from the end and removes only the last entry whose id matches the
		// result's user; with no match the list stays unchanged.
		for(int i = WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.size() - 1; i >= 0; i--) {
			if(((FavItem)WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.get(i)).id == result.item.id) {
				WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.remove(i);
				break;
			}
		}
		// With no avatars left, the grid is hidden but keeps its space and the whole block
		// collapses.
		if(WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers.size() > 0) {
			// With avatars left, the block is shown and a new adapter over the trimmed list
			// replaces the grid's adapter.
			WeShopDetailPageView.getFavLayout(task.clickListener.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getFavGrid(task.clickListener.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.setFavAdapter(task.clickListener.detailView, new FavAvatarAdapter(task.clickListener.detailView,
					WeShopDetailPageView.getDetail(task.clickListener.detailView).item.favUsers));
			WeShopDetailPageView.getFavGrid(task.clickListener.detailView).setAdapter(WeShopDetailPageView.getFavAdapter(task.clickListener.detailView));
		} else {
			WeShopDetailPageView.getFavGrid(task.clickListener.detailView).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavLayout(task.clickListener.detailView).setVisibility(View.GONE);
		}
	}
}
