/*
 * Starts ShareActivity with the item's title, a fixed description and the page's share action. It
 * adds the first picture's URL only when the item has any pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ShareActivity;
import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailShareClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getHostActivity(detailView), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(detailView).item.title);
		// With an empty picture list the ImageURL extra is left out, so index 0 is never read.
		if(WeShopDetailPageView.getDetail(detailView).item.pictureUrls.size() > 0)
			intent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(detailView).item.pictureUrls.get(0));
		// The description extra is the literal word "description", not text taken from the item.
		intent.putExtra("Description", "description");

		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(detailView));

		WeShopDetailPageView.getHostActivity(detailView).startActivity(intent);
	}
}
