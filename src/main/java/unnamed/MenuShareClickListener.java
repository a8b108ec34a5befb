package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client67308.R;

/** The Share entry: hides the bar and shares the screen's header title with the app's page. */
final class MenuShareClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuShareClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.bar.hide();
		ActionHandler.share(adapter.activity, String.valueOf(((TextView) adapter.activity
				.findViewById(R.id.header_title)).getText()), "http://app.vendor.example/m/s"
				+ adapter.activity.getString(R.string.app_id) + ".aspx");
	}
}
