package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images from the server, or files on the device, into image views, off the main thread. The view shows the default
 * image until its own image arrives; images already loaded are kept in memory.
 */
public final class ImageLoader {
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/** width, height, tag and mode are not used: the image is shown as the server sends it. */
	public void load(Context context, String url, ImageView view, Bitmap defaultImage, int width,
			int height, Object tag, int mode) {
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		new ImageTask(context, url, view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private final class ImageTask extends AsyncTask<Void, Void, Bitmap> {
		private Context context;
		private String url;
		private ImageView view;

		ImageTask(Context context, String url, ImageView view) {
			this.context = context;
			this.url = url;
			this.view = view;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				return new File(url).isFile() ? BitmapFactory.decodeFile(url) : HttpClient.downloadBitmap(context, url);
			} catch (Exception e) {
				Api.log("ImageLoader", url + ": " + e.getMessage());
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				if (url.equals(view.getTag())) {
					view.setImageBitmap(bitmap);
				}
			}
		}
	}
}
