/*
 * Starts a favourite toggle only for a logged-in user. It shows the progress dialog and runs
 * FavToggleTask on a new thread, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailFavClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public DetailFavClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View v) {
		if(WeShopDetailPageView.checkLogin(detailView)) {
			WeShopDetailPageView.getProgressDialog(detailView).show();
			(new Thread(new FavToggleTask(this))).start();
		}
	}
}
