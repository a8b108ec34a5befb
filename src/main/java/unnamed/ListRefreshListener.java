/*
 * Refresh callback that forwards each refresh request to the list view's static refresh method.
 */
package unnamed;

import cn.zhui.client67308.view.CListFullView;

public final class ListRefreshListener implements OnRefreshListener {
	private CListFullView view;

	public ListRefreshListener(CListFullView view) {
		this.view = view;
	}

	public final void onRefresh() {
		CListFullView.refresh(this.view);
	}
}
