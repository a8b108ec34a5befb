/*
 * Once the media player is prepared, swaps the loading view for the time view and sets the title.
 * It then starts playback and schedules a progress tick every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client67308.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		mp.start();
		// The first run comes after 1000 ms and then every 1000 ms; each tick posts a UI update
		// through ProgressTimerTask.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
			new ProgressTimerTask(this), 1000, 1000,
			TimeUnit.MILLISECONDS);
	}
}
