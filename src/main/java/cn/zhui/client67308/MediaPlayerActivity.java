/*
 * Plays the media at the intent's "url". onCreate finds the views, attaches the seek, play and
 * close listeners, and prepares the player asynchronously, so MediaPreparedListener takes over
 * once it is ready. The static accessors give those listeners the player, scheduler, handler and
 * views. onDestroy stops the scheduler and releases the player.
 */
package cn.zhui.client67308;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.Api;
import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The media player: plays the extra "url" with its time and a seek bar, a play and pause button
 * and a close button.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player = new MediaPlayer();
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar seekBar;
	private ImageView playButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton = (ImageView) findViewById(R.id.media_play);
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new FinishClickListener(this));
		String url = getIntent().getStringExtra("url");
		try {
			// A URL starting with "http" is used as it is. Any other value is taken as a path on
			// the app's server and gets the base URL put in front, so "/a.mp3" becomes the base
			// URL followed by "/a.mp3".
			player.setDataSource(url.startsWith("http") ? url : Api.getBaseUrl(this, "") + url);
			player.setOnPreparedListener(new MediaPreparedListener(this));
			player.prepareAsync();
		} catch (Exception e) {
			// A bad source or a null url ends here: the error shows in the title and the player is
			// never prepared.
			titleView.setText(getString(R.string.load_failed) + e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped first, so none of its queued tasks starts after the player is
		// released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** "m:ss" of a time in ms. */
	public static String formatTime(int ms) {
		// Minutes are not wrapped into hours: 125000 ms gives 2:05, and 3725000 ms gives 62:05.
		return String.format("%d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
