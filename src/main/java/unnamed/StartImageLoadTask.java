package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client67308.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the HTML-mode start image from the file cache or the network and shows it. It counts down
 * the shared latch whether or not the load worked.
 */
public final class StartImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	final HtmlModeActivity activity;
	private ImageView imageView;
	private Context context;
	ArrayList links;

	public StartImageLoadTask(HtmlModeActivity activity, Context context, ImageView imageView,
		ArrayList links) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.links = links;
	}

	@Override
	protected final Bitmap doInBackground(String... urls) {
		return loadImage(urls);
	}

	@Override
	protected final void onPostExecute(Bitmap icon) {
		if(icon != null) {
			imageView.setImageBitmap(icon);
			if(activity.pageInfo.linkMode == 0) imageView.setOnClickListener(
				new StartImageClickListener(this));
			HtmlModeActivity.setImageLoaded(activity, true);
		}
		// Counted down even when no image loaded, so waiters on the latch are not left blocked.
		HtmlModeActivity.getLatch().countDown();
	}

	private Bitmap loadImage(String... urls) {
		Bitmap icon = null;
		try {
			String url = urls[0];
			// The cache file name comes from a hash of the URL, giving one file per URL.
			String cacheName = "ZHUI_ICONCACHE_" +
				DisplayUtil.hash(url) + ".png";
			if(activity.getFileStreamPath(cacheName).exists()) {
				icon = BitmapFactory.decodeFile(
					activity.getFileStreamPath(cacheName)
					.getAbsolutePath());
			} else {
				Bitmap raw = HttpClient.downloadBitmap(context, url);
				int height = raw.getHeight();
				int width = raw.getWidth();
				// Scaled to 60% of the screen width, keeping the aspect ratio: a 200x100 image on
				// a 1080-wide screen becomes 648x324.
				int preferWidth = activity.getWindowManager().
					getDefaultDisplay().getWidth() * 60/100;
				int preferHeight = height * preferWidth / width;
				icon = Bitmap.createScaledBitmap(raw, preferWidth,
					preferHeight, true);
				raw.recycle();
				FileOutputStream fo = activity.openFileOutput(
					cacheName, Context.MODE_PRIVATE);
				icon.compress(Bitmap.CompressFormat.PNG, 90, fo);
				fo.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return icon;
	}
}
