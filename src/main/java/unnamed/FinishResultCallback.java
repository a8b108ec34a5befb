/*
 * Passes a result on to the finish view's activity: only a result of 4 sets its result code to 1,
 * and other values are ignored.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopFinishView;

public final class FinishResultCallback implements ActivityCallback {
	private WeShopFinishView view;

	public FinishResultCallback(WeShopFinishView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onResult(int result) {
		if (result == 4) {
			WeShopFinishView.getActivity(this.view).setResult(1);
		}
	}
}
