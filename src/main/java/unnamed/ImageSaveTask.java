/*
 * Downloads the image in the background and writes it as a PNG into the app's external pictures
 * folder, named by a hash of its URL. It then shows a long toast. doInBackground passes
 * onPostExecute either the file's absolute path or null. On failure, the exception is kept in
 * error, and that field is the only way the failure reaches the toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client67308.ImageViewerActivity;
import cn.zhui.client67308.R;

import java.io.File;
import java.io.FileOutputStream;

/** Saves the viewer's image among the app's pictures and says where, or why it could not. */
public final class ImageSaveTask extends AsyncTask<Void, Void, String> {
	private ImageViewerActivity activity;
	private String url;
	private Exception error;

	public ImageSaveTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			Bitmap image = HttpClient.downloadBitmap(activity, url);
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					DisplayUtil.hash(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 is ignored.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			// Any failure lands here, whether in the download, opening the file or writing it;
			// onPostExecute reads this field only when the path is null.
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		Toast.makeText(activity, path != null ? activity.getString(R.string.image_saved) + path
				: activity.getString(R.string.load_failed) + error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
