/*
 * Exercises the media screens. The image test follows the preview into the full viewer and drives
 * its web callbacks, auto-hiding controls and action list; the player test registers a 100-second
 * track with Robolectric's media player shadow and checks play, seek and pause; the file browser
 * test builds a small folder tree in app storage and walks it to a picked file.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

public class MediaTest extends AppTestBase {

	@Test
	public void anImageOpensInTheViewerWhichRetriesSavesAndGoesHome() throws Exception {
		// The preview hands the source id on: tapping its content must start the viewer with the
		// same id and finish the preview.
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class,
				new Intent().putExtra("SourceID", "photo1")).setup().get();
		click(((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0));
		Intent open = shadowOf(preview).getNextStartedActivity();
		assertEquals("photo1", open.getStringExtra("SourceID"));
		assertTrue(preview.isFinishing());

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open)
				.setup().get();
		WebView web = viewer.findViewById(R.id.viewer_web);
		assertEquals("http://127.0.0.1:18080/image/photo1.png", shadowOf(web).getLastLoadedUrl());
		// The web callbacks are called by hand, since no page really loads in the test.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		ProgressBar progress = viewer.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
		assertTrue(progress.isShown());
		// The window progress bar runs to 10000, so web progress 40 shows as 40 × 100 = 4000.
		assertEquals(4000, progress.getProgress());
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "");
		assertEquals("Loading failed: offline", ShadowToast.getTextOfLatestToast());
		// Four idle seconds on the paused main looper let the viewer's hide timer run, after which
		// the controls are gone; tapping retry shows them again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.GONE, viewer.findViewById(R.id.viewer_controls).getVisibility());
		click(viewer.findViewById(R.id.viewer_retry));
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.viewer_controls).getVisibility());

		ListView actions = viewer.findViewById(R.id.viewer_actions);
		View save = actions.getAdapter().getView(0, null, actions);
		assertEquals("Save image", ((TextView) save.findViewById(R.id.menu_label)).getText().toString());
		click(save);
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Saved: "));
		// substring(7) drops the seven characters of "Saved: " to leave the saved file's path,
		// which must not be empty.
		assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(7)).length() > 0);
		click(actions.getAdapter().getView(1, null, actions));
		assertEquals(main.class.getName(),
				shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		click(viewer.findViewById(R.id.viewer_close));
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void theMediaPlayerPlaysShowsTheTimeSeeksPausesAndCloses() {
		String url = "http://127.0.0.1:18080/files/song.mp3";
		// The data source must match the full address the activity builds from the relative url
		// extra, or the shadow player has no info for it; the info gives a 100000 ms duration and
		// no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
				new ShadowMediaPlayer.MediaInfo(100000, 0));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class,
				new Intent().putExtra("url", "/files/song.mp3")).setup().get();
		TextView time = activity.findViewById(R.id.media_time);
		// 100000 ms is 100 seconds, shown as 1:40 after the slash.
		waitFor(() -> time.getText().toString().endsWith(" / 1:40"));
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		SeekBar seek = activity.findViewById(R.id.media_seek);
		MediaPlayerActivity.getSeekBar(activity).setProgress(500);
		// The listener is called with fromUser true, as a drag would; progress 500 is expected to
		// move the player to at least 50000 ms, half of the track.
		new unnamed.MediaSeekListener(activity).onProgressChanged(seek, 500, true);
		waitFor(() -> MediaPlayerActivity.getPlayer(activity).getCurrentPosition() >= 50000);
		// The play button toggles: the first tap pauses and shows the play icon, the second
		// resumes.
		click(activity.findViewById(R.id.media_play));
		assertTrue(!MediaPlayerActivity.getPlayer(activity).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(((ImageView) activity.findViewById(R.id.media_play))
				.getDrawable()).getCreatedFromResId());
		click(activity.findViewById(R.id.media_play));
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		click(activity.findViewById(R.id.media_close));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theFileBrowserOpensFoldersGoesUpAndPicksAFile() throws Exception {
		// A browse folder holding docs/notes.txt with five characters gives one folder level to
		// enter and leave.
		File root = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "browse");
		new File(root, "docs").mkdirs();
		try (FileWriter out = new FileWriter(new File(root, "docs/notes.txt"))) {
			out.write("hello");
		}
		FileListActivity activity = Robolectric.buildActivity(FileListActivity.class,
				new Intent().putExtra("path", root.getPath())).setup().get();
		ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		// Row 0 is the entry the test later taps to go up, and row 1 is the docs folder.
		assertEquals(2, list.getAdapter().getCount());
		View docs = list.getAdapter().getView(1, null, list);
		assertEquals("docs", ((TextView) docs.findViewById(R.id.row_text)).getText().toString());
		assertEquals(R.drawable.file_folder, shadowOf(((ImageView) docs.findViewById(R.id.row_image))
				.getDrawable()).getCreatedFromResId());
		click(docs);
		View notes = list.getAdapter().getView(1, null, list);
		assertTrue(((TextView) notes.findViewById(R.id.row_comment)).getText().toString()
				.endsWith("5字节"));
		click(list.getAdapter().getView(0, null, list));
		assertEquals(2, list.getAdapter().getCount());
		// Entering docs again and tapping notes.txt must return its file URI with RESULT_OK and
		// close the browser.
		click(list.getAdapter().getView(1, null, list));
		click(list.getAdapter().getView(1, null, list));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Uri.fromFile(new File(root, "docs/notes.txt")),
				shadowOf(activity).getResultIntent().getData());
		assertTrue(activity.isFinishing());
	}
}
