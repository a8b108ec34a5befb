/*
 * Starts the main activity with CLEAR_TOP and SINGLE_TOP. An existing main instance in the task is
 * brought forward and the activities above it are finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ImageViewerAdapter adapter;

	OpenMainClickListener(ImageViewerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
