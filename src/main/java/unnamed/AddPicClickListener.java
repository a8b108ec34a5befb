/*
 * Opens the picture picker from the grid's add-picture cell. A click builds an intent for
 * BaseActivity that carries the first cover, a PICK_PICTURES action and the current selection, and
 * starts it for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPicClickListener implements View.OnClickListener {
	private PicAdapter adapter;

	AddPicClickListener(PicAdapter adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view),
				BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionHandler.PICK_PICTURES;

		// Only the first cover is sent, and the covers list must not be empty here.
		intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(
				this.adapter.view).get(0));
		intent.putExtra("ActionItem", actionItem);
		intent.putParcelableArrayListExtra("SelectedPics",
				WeShopEvaluationView.getSelectedPics(this.adapter.view));

		// Uses the same request code as PicPickClickListener, so PickedPicsResultHandler handles
		// the result.
		WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(
				intent, 60234);
	}
}
