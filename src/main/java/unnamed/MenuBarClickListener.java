/*
 * Click handler that hides the given menu bar, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar bar;

	public MenuBarClickListener(BaseMenuBar bar) {
		this.bar = bar;
	}

	public final void onClick(View view) {
		this.bar.hide();
	}

}
