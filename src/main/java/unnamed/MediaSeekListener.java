/*
 * Seeks the player when the user drags the seek bar, mapping the bar position to a proportional
 * time in the media.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client67308.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public MediaSeekListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if(fromUser) {
			// 1.0 makes the ratio floating point: progress 25 of max 100 on a 200000 ms track
			// seeks to 50000 ms. Changes made from code are skipped by the fromUser check.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(
				MediaPlayerActivity.getPlayer(activity).getDuration() *
				(1.0 * progress/seekBar.getMax())));
			seekBar.setProgress(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
