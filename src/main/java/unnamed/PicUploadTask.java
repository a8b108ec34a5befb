/*
 * Uploads one grid picture in the background and records the server's reply. The constructor runs
 * on the creating thread: it marks the entry as uploading, with progress 0 and not deletable, and
 * refreshes the grid. The background step compresses the file for type-1 entries and uploads it,
 * posting UploadFailRunnable on failure. onPostExecute adds the returned PicItem to the view's
 * picture items, where SubmitClickListener takes the ids from, and sets progress to 100.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
	final WeShopEvaluationView view;
	/**
	 * Index of the entry in the adapter's list; it is looked up again at each step, so the list
	 * order must hold while the upload runs.
	 */
	int position;
	private PicItem uploadResult;

	public PicUploadTask(WeShopEvaluationView view, int position) {
		super();

		this.view = view;
		this.position = position;
		WeShopEvaluationView.getPicAdapter(view).getPic(this.position).deletable = 0;
		WeShopEvaluationView.getPicAdapter(view).getPic(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}

	private PicItem uploadPic() {
		try {
			byte[] bytes = null;

			if (WeShopEvaluationView.getPicAdapter(this.view).getPic(this.position).type == 1) {
				Bitmap bitmap = BitmapFactory
						.decodeFile(WeShopEvaluationView
								.resolvePath(
										this.view,
										WeShopEvaluationView
												.getPicAdapter(
														this.view)
												.getPic(this.position).source));

				bytes = DisplayUtil.compressBitmap(bitmap, false);
			}

			FilePart[] parts = new FilePart[1];
			parts[0] = new FilePart("Camera.jpg",
					bytes, ""
							+ WeShopEvaluationView.getPicAdapter(this.view)
									.getPic(this.position).source, "image/jpeg");
			BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
			Handler handler = WeShopEvaluationView.getHandler(this.view);
			PicAdapter adapter = WeShopEvaluationView
					.getPicAdapter(this.view);
			PicEntry entry = WeShopEvaluationView.getPicAdapter(this.view)
					.getPic(this.position);

			String url = "http://upload.example/api/PicUpload."
					+ Api.pageExtension;
			String query = "itemId=0&picType=2"
					+ Api.getCommonParams(activity);

			this.uploadResult = new PicItem(HttpClient.upload(activity, url,
					query, parts, handler, adapter, entry));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopEvaluationView.getHandler(this.view).post(
					new UploadFailRunnable(this));
		}
		
		// On failure uploadResult is never set, so null is returned and onPostExecute stops early.
		return this.uploadResult;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return uploadPic();
	}

	@Override
	protected final void onPostExecute(Object result) {
		PicItem item = (PicItem) result;
		// A failed upload has no picture; UploadFailRunnable has reset its cell.
		if (item == null) {
			return;
		}

		WeShopEvaluationView.getPicItems(this.view).add(item);

		WeShopEvaluationView.getPicAdapter(this.view).getPic(this.position).progress = 100;
		WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
	}
}
