/*
 * Click handler that shares the app: it builds a page address from a fixed prefix plus the app_id
 * string, uses the default share topic as the title, and passes both to ActionHandler.share.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.R;

final class ShareClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	ShareClickListener(OptionListAdapter host) {
		this.host = host;
	}

	public final void onClick(View view) {
		String url = "http://app.vendor.example/m/s"
				+ host.activity.getString(R.string.app_id) + ".aspx";
		String title = host.activity.getString(R.string.share_topic_default);
		ActionHandler.share(this.host.activity, title, url);
	}
}
