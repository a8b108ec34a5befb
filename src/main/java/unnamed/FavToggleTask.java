/*
 * Toggles the item's favourite state on a worker thread started by DetailFavClickListener. A
 * favourited item is removed through Api.removeFavorite; otherwise the add page is requested and
 * parsed into a FavResult. On success the detail's favourite count changes here, before the
 * success runnable is posted to the UI handler; on failure an error runnable shows the server's
 * message.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable {
	final DetailFavClickListener clickListener;

	FavToggleTask(DetailFavClickListener listener) {
		clickListener = listener;
	}

	@Override
	public final void run() {
		try {
			// The flag read here picks removal or addition; only the success runnables flip it
			// later, on the UI handler.
			if(WeShopDetailPageView.getDetail(clickListener.detailView).item.favorited) {
				FavResult favResult = Api.removeFavorite(WeShopDetailPageView.getHostActivity(clickListener.detailView), WeShopDetailPageView.getDetail(clickListener.detailView).item.itemId,
						WeShopDetailPageView.getDetail(clickListener.detailView).item.groupId);
				if(!favResult.status.success) {
					WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new FavRemoveErrorRunnable(this, favResult));
				} else {
					// The local count drops only when the server accepts the request.
					WeShopDetailPageView.getDetail(clickListener.detailView).item.favoriteCount--;
					WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new FavRemoveSuccessRunnable(this, favResult));
				}
			} else {
				BaseActivity activity = WeShopDetailPageView.getHostActivity(clickListener.detailView);
				long itemId = WeShopDetailPageView.getDetail(clickListener.detailView).item.itemId;
				long groupId = WeShopDetailPageView.getDetail(clickListener.detailView).item.groupId;
				
				// For example, item 5 in group 2 gives ?ItemId=5&gid=2, followed by the common
				// parameters.
				String url = Api.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + Api.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId + Api.getCommonParams(activity);
				FavResult favResult = new FavResult(HttpClient.request(activity, url, 0, true, false));
				if(!favResult.status.success) {
					WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new FavAddErrorRunnable(this, favResult));
				} else {
					// The local count rises only when the server accepts the request.
					WeShopDetailPageView.getDetail(clickListener.detailView).item.favoriteCount++;
					WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new FavAddSuccessRunnable(this, favResult));
				}
			}
			// Both the success and the failure reply reach this line, so the dialog closes after
			// either.
			WeShopDetailPageView.getProgressDialog(clickListener.detailView).dismiss();
		} catch (Exception e) {
			// An error closes the dialog and shows its message.
			WeShopDetailPageView.getProgressDialog(clickListener.detailView).dismiss();
			e.printStackTrace();
			// The error goes through ActionHandler.showError with the host activity, called from
			// this worker thread rather than through the UI handler.
			ActionHandler.showError(WeShopDetailPageView.getHostActivity(clickListener.detailView), e.getMessage(), null);
		}
	}
}
