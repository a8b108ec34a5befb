/*
 * Click handler for the home menu entry. It hides the menu bar and starts main with CLEAR_TOP and
 * SINGLE_TOP, which closes the activities above an existing main and reuses that instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.main;

final class HomeClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	HomeClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.bar.hide();
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
