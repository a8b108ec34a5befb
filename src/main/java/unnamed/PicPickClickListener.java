/*
 * Opens the picture picker from the evaluation screen when there is at least one cover. It passes
 * the first cover, a PICK_PICTURES action and the current selection to BaseActivity for a result.
 * With no covers it posts NoPicsRunnable to show a message instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public PicPickClickListener(WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopEvaluationView.getCovers(this.view).size() > 0) {
			Intent intent = new Intent(
					WeShopEvaluationView.getActivity(this.view),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionHandler.PICK_PICTURES;

			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(
					this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			// PickedPicsResultHandler reads the updated list back from the same SelectedPics key
			// in the result.
			intent.putParcelableArrayListExtra("SelectedPics",
					WeShopEvaluationView.getSelectedPics(this.view));

			// Request code 60234 must match the check in PickedPicsResultHandler, or the picked
			// pictures are ignored.
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(
					intent, 60234);

			return;
		} else {
			WeShopEvaluationView
					.getHandler(this.view)
					.post(new NoPicsRunnable(this));
		}

		return;
	}
}
