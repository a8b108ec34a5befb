package unnamed;

import android.view.View;

import cn.zhui.client67308.OptionListActivity;

/** Checks for a new version of the app (UpdateCheckRunnable), with the progress dialog shown. */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(adapter.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
