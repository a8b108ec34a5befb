/*
 * Runs in the background to get a bitmap for the first URL it is given, and on the UI thread puts
 * that bitmap into the image view. A downloaded image is scaled and written as a PNG under a name
 * built from the URL's hash, so later loads can decode the file instead. Only a non-null result
 * sets the image and marks it loaded, and adds the click listener when the advert's click type is
 * 0. The ready latch is counted down in every case, so whatever waits on it is released even after
 * a failure.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client67308.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the advert's image from the file cache when present, otherwise from the network, and shows
 * it when done.
 */
public final class AdvImageLoadTask extends AsyncTask {
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	ArrayList links;

	public AdvImageLoadTask(PhoneGap phoneGap, Context context, ImageView imageView,
			ArrayList links) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.links = links;
	}

	private Bitmap loadBitmap(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The file name comes from the URL's hash, so a second load of the same URL finds this
			// file and skips the download.
			String filename = "ZHUI_ICONCACHE_"
					+ DisplayUtil.hash(url) + ".png";
			if (this.phoneGap.getFileStreamPath(filename).exists()) {
				bitmap = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(filename).getAbsolutePath());

			} else {
				Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
				
				int orgHeight = downloaded.getHeight();
				int orgWidth = downloaded.getWidth();

				// scale to 60% of the screen width, keeping the aspect ratio
				int targetWidth = this.phoneGap.getWindowManager()
						.getDefaultDisplay().getWidth();
				// The value is multiplied before it is divided so integer division loses less: on
				// a screen 1080 pixels wide, 1080*60/100 = 648.
				targetWidth *= 60;
				targetWidth /= 100;

				// Keeps the aspect ratio: a 400x200 download with a target width of 648 becomes
				// 200*648/400 = 324 pixels high.
				int targetHeight = orgHeight * targetWidth / orgWidth;
				bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth,
						targetHeight, true);
				// The scaled copy is a separate bitmap, so the full-size download can be released
				// at this point.
				downloaded.recycle();
				
				FileOutputStream fos = this.phoneGap.openFileOutput(filename,
						ContextWrapper.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception ex) {
			// A failure before bitmap is assigned returns null. A failure while writing the file
			// still returns the scaled bitmap.
			ex.printStackTrace();
		}
		return bitmap;
	}
	
	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadBitmap((String[]) objects);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (this.phoneGap.advInfo.clickType == 0) {
				this.imageView.setOnClickListener(new AdvImageClickListener(this));
			}
			PhoneGap.setImageLoaded(this.phoneGap, true);
		}
		// This sits outside the null check, so a failed load still releases whatever waits on the
		// ready latch.
		PhoneGap.getAdvReadyLatch().countDown();
	}
}
