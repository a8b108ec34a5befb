/*
 * Starts the local settings screen when its option row is clicked. The adapter supplies the
 * activity that serves as the intent's context and launches it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
			LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
