package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopEvaluationView;

/** Takes the picture out of the grid; with no picture left, the empty view shows again. */
final class DeletePicClickListener implements View.OnClickListener {
	private PicAdapter adapter;
	private int position;

	DeletePicClickListener(PicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
		if (adapter.getCount() <= 1) {
			WeShopEvaluationView.getEmptyView(adapter.view).setVisibility(View.VISIBLE);
			WeShopEvaluationView.getPicGrid(adapter.view).setVisibility(View.GONE);
		}
	}
}
