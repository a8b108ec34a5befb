/*
 * Receives the picker's result and starts the uploads. It acts only on request code 60234 with
 * result code 50000 and stores the returned selection. With more than one entry it shows the grid
 * with a new PicAdapter, places the picture container below its title, and starts a PicUploadTask
 * for each entry but the last whose progress is not 100. Otherwise it shows the empty view.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PickedPicsResultHandler implements ActivityResultListener {
	private WeShopEvaluationView view;

	public PickedPicsResultHandler(WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if ((requestCode != 60234) || (resultCode != 50000)) {
			return;
		} else {
			ArrayList entries = data
					.getParcelableArrayListExtra("SelectedPics");

			// A missing list keeps the previous selection, which is then used below.
			if (entries != null) {
				WeShopEvaluationView.setSelectedPics(this.view, entries);
			}

			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
				WeShopEvaluationView.getEmptyView(this.view).setVisibility(
						View.GONE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(
						View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(this.view,
						new PicAdapter(this.view, WeShopEvaluationView
								.getSelectedPics(this.view)));
				WeShopEvaluationView.getPicGrid(this.view).setAdapter(
						WeShopEvaluationView.getPicAdapter(this.view));

				// The container's layout params must be RelativeLayout.LayoutParams, as the cast
				// assumes.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView
						.getPicContainer(this.view).getLayoutParams();
				layoutParams.addRule(RelativeLayout.BELOW,
						R.id.pic_container_title);
				WeShopEvaluationView.getPicContainer(this.view).setLayoutParams(
						layoutParams);

				// The last grid cell is the add-picture button; upload every unfinished picture before it.
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.view)
						.getCount() - 1; ++i) {
					// Entries already at 100 are skipped: for progress values 100, 0, 0, with the
					// last entry as the add cell, only index 1 is uploaded.
					if (WeShopEvaluationView.getPicAdapter(this.view).getPic(i).progress != 100) {
						PicUploadTask task = new PicUploadTask(view, i);

						// executeOnExecutor exists only from API 11. The shared pool lets several
						// uploads run at once instead of one after another.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
									new Void[0]);
						} else {
							task.execute(new Void[0]);
						}
					}
				}
			} else {
				WeShopEvaluationView.getEmptyView(this.view).setVisibility(
						View.VISIBLE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(
						View.GONE);
			}
		}
	}
}
