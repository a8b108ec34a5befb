/*
 * Opens a user from the finish screen: a click runs a ToUserTask with a TO_USER action whose
 * parameter carries the user id, so id 42 gives "&toUID=42".
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
	private WeShopFinishView view;
	private long userId;

	public ToUserClickListener(WeShopFinishView view,
			long userId) {
		super();

		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionHandler.TO_USER;
		item.actionParam = "&toUID=" + this.userId;

		new ToUserTask(WeShopFinishView.getActivity(this.view), item, 0, null,
				null, null).execute();
	}
}
