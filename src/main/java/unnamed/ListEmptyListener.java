/*
 * Retry callback for the list's empty state that hands the retry to the list view's static reload.
 */
package unnamed;

import cn.zhui.client67308.view.CListFullView;

public final class ListEmptyListener implements OnRetryListener {
	private CListFullView view;

	public ListEmptyListener(CListFullView view) {
		this.view = view;
	}

	public final void onRetry() {
		CListFullView.reload(this.view);
	}
}
