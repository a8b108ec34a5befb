/*
 * Returns from the finish screen to the main activity on click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.main;
import cn.zhui.client67308.view.WeShopFinishView;

public final class GoMainClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public GoMainClickListener(WeShopFinishView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				WeShopFinishView.getActivity(this.view), main.class);
		// setFlags replaces any earlier flags before SINGLE_TOP is added. Together they clear the
		// activities above an existing main instance and reuse it instead of making a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
}
