/*
 * Runs on each scheduler tick and posts a ProgressUpdater to the activity handler, so view updates
 * happen on that handler's thread.
 */
package unnamed;

import cn.zhui.client67308.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener owner;

	ProgressTimerTask(MediaPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
	}
}
