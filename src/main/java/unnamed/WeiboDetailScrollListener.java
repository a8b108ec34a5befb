/*
 * Starts a background WeiboDetailLoader for the current tab's next page once the list's last row
 * shows. It sets the holder's loading flag first, so later scroll calls start no second load while
 * that flag stays set.
 */
package unnamed;

import android.widget.AbsListView;

/** Loads the current tab's next page when the end of the list shows. */
final class WeiboDetailScrollListener implements AbsListView.OnScrollListener {
	private WeiboDetailHolder holder;

	WeiboDetailScrollListener(WeiboDetailHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onScroll(AbsListView list, int first, int visible, int total) {
		WeiboTabData tab = holder.detail == null ? null : holder.currentTab();
		// Example: first 8, visible 4, total 12 gives 12 >= 12, so on page 2 of 3 page 3 loads.
		// The total > 0 check keeps an empty list from loading.
		if (!holder.loading && tab != null && total > 0 && first + visible >= total
				&& tab.page < tab.pageCount) {
			holder.loading = true;
			new Thread(new WeiboDetailLoader(holder, tab.page + 1)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView list, int state) {
	}
}
