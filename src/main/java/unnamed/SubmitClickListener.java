/*
 * Submits the evaluation. After hiding the keyboard it checks the input and shows a notice if it
 * is invalid. Otherwise it joins the ids of the uploaded pictures and sends them with
 * SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public SubmitClickListener(WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopEvaluationView.getInputManager(this.view).hideSoftInputFromWindow(
				WeShopEvaluationView.getInput(this.view).getWindowToken(), 0);

		if (!WeShopEvaluationView.isInputValid(this.view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(this.view),
					R.string.weshop_evaluation_notice, Toast.LENGTH_SHORT)
					.show();

			return;
		} else {
			String picIds = "";

			// Each uploaded PicItem adds the id of its first PicInfo plus a comma, so ids 5 and 9
			// give "5,9,"; with no uploads the string stays empty.
			for (int i = 0; i < WeShopEvaluationView.getPicItems(this.view)
					.size(); ++i) {
				PicInfo picInfo = (PicInfo) ((PicItem) WeShopEvaluationView.getPicItems(
						this.view).get(i)).picInfos.get(0);
				picIds = picIds + picInfo.id + ",";
			}

			new Thread(new SubmitRunnable(this, picIds)).start();

			return;
		}
	}
}
