package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import cn.zhui.client67308.view.WeShopDetailPageView;

/**
 * Slides the detail's option panel open: (distance, step) moves its top margin from -distance to 0
 * by step px each 10 ms. At the end the panel counts as open.
 */
public final class DetailExpandTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView view;

	public DetailExpandTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		for (int margin = -params[0]; margin < 0; margin += params[1]) {
			publishProgress(margin);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... margin) {
		setMargin(margin[0]);
	}

	@Override
	protected void onPostExecute(Void result) {
		setMargin(0);
		WeShopDetailPageView.setOptionPanelHidden(view, false);
	}

	private void setMargin(int margin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopDetailPageView
				.getOptionPanel(view).getLayoutParams();
		params.topMargin = margin;
		WeShopDetailPageView.getOptionPanel(view).setLayoutParams(params);
	}
}
