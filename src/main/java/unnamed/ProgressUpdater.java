/*
 * Refreshes the elapsed and total time label and the seek bar from the player's position. It does
 * nothing unless the player is playing.
 */
package unnamed;

import cn.zhui.client67308.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	private ProgressTimerTask owner;

	ProgressUpdater(ProgressTimerTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if(MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying()) {
			// Position is a float, so position / duration divides without truncation: at 30000 of
			// 120000 ms on a bar with max 100, the bar is set to 25.
			float position = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
			MediaPlayerActivity.getTimeView(owner.owner.activity).setText(
				MediaPlayerActivity.formatTime((int)position) + " / " +
				MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress((int)((position / duration) *
				MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
		}
	}
}
