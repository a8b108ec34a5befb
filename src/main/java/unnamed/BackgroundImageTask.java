package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client67308.main;

/** Loads an image from the server and sets it as a view's background. */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Bitmap> {
	private main activity;
	private View view;
	private String url;

	public BackgroundImageTask(main activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	/** Starts the load on the shared pool. */
	public void start(Object[] params) {
		executeOnExecutor(THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.downloadBitmap(activity, url);
		} catch (Exception e) {
			Api.log("AppDebug", "background image: " + e.getMessage());
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}
