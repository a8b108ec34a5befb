/*
 * Starts loading the next page when the list is scrolled so that its last item is visible.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.CListFullView;

public final class ListScrollListener implements OnScrollPositionListener {
	private CListFullView view;

	public ListScrollListener(CListFullView view) {
		this.view = view;
	}

	public final void onScroll(int startIndex, int count, int totalCount) {
		// Nothing to page when every item already fits on screen.
		if (count >= totalCount)
			return;
		// Proceed only when the visible window ends at the last item, for example start 15 + count
		// 5 == total 20.
		if (startIndex + count != totalCount)
			return;
		// Repeated callbacks at the same bottom position are ignored; the index is recorded before
		// the page checks below.
		if (startIndex == CListFullView.getLastItemIndex(this.view))
			return;
		CListFullView.setLastItemIndex(this.view, startIndex);
		// Stop after the last page or while a load is already running.
		if (CListFullView.getCurrentPage(this.view) >= CListFullView.getPageCount(this.view))
			return;
		if (CListFullView.isLoading(this.view))
			return;

		CListFullView.setLoadFinished(this.view, false);
		CListFullView.nextPage(this.view);
		CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);

		new Thread(CListFullView.getLoadRunnable(this.view)).start();
	}
}
