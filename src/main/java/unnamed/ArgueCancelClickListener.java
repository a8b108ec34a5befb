/*
 * Click handler that finishes WeShopArgueActivity without setting any result in this code.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.WeShopArgueActivity;

public final class ArgueCancelClickListener implements View.OnClickListener {
	private WeShopArgueActivity activity;
	
	public ArgueCancelClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}
}
