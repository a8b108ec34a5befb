/*
 * Retry callback with the same effect as the empty-state listener: it calls the list view's
 * reload.
 */
package unnamed;

import cn.zhui.client67308.view.CListFullView;

public final class ListRetryListener implements OnRetryListener {
	private CListFullView view;

	public ListRetryListener(CListFullView view) {
		this.view = view;
	}

	public final void onRetry() {
		CListFullView.reload(this.view);
	}
}
