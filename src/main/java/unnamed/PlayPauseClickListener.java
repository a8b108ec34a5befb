/*
 * Toggles playback on click. The button shows the next available action: pausing sets the play
 * image and resuming sets the pause image.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.MediaPlayerActivity;
import cn.zhui.client67308.R;

public final class PlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The player's own isPlaying state decides the branch, so the icon follows the player
		// rather than a separate flag.
		if(MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
