/*
 * Opens a dialog with the app icon, the app name as its title, the version label and version name
 * joined by a full-width colon, and a confirm button with no listener, which just closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client67308.R;

/** The About row: the app's name and version. */
final class AboutClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	AboutClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.app_name).setMessage(adapter.activity.getString(R.string.version_label)
						+ "\uff1a" + adapter.activity.getString(R.string.version_name))
				.setPositiveButton(R.string.confirm, null).show();
	}
}
