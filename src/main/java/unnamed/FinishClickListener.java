/*
 * Closes the media player screen on click by finishing the activity passed to the constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public FinishClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
