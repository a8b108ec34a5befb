package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.OptionListActivity;

/** The Options entry: hides the bar and opens the options screen. */
final class MenuOptionsClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuOptionsClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.bar.hide();
		adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class)
				.putExtra("isExtends", true));
	}
}
