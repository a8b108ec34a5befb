/*
 * When the callback reports it is done, sets result code 1 on the finish view's activity for its
 * caller.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopFinishView;

public final class FinishDoneCallback implements ResultCallback {
	private WeShopFinishView view;

	public FinishDoneCallback(WeShopFinishView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onDone() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
