package unnamed;

import android.widget.GridView;

import cn.zhui.client67308.view.CListGridImgTxtView;

/**
 * Shows the loaded page's photos in the grid of a CListGridImgTxtView, in place of the earlier ones
 * after a reset. Runs on the main thread.
 */
public final class ImgTxtRefreshTask implements Runnable {
	private CListGridImgTxtView view;

	public ImgTxtRefreshTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		ListInfo info = CListGridImgTxtView.getListInfo(view);
		if (CListGridImgTxtView.isReset(view)) {
			CListGridImgTxtView.getPhotos(view).clear();
		}
		CListGridImgTxtView.getPhotos(view).addAll(info.photos);
		GridView grid = CListGridImgTxtView.getGridView(view);
		if (grid.getAdapter() == null) {
			grid.setAdapter(new GridImageAdapter(view, CListGridImgTxtView.getActivity(view)));
		} else {
			((GridImageAdapter) grid.getAdapter()).notifyDataSetChanged();
		}
		CListGridImgTxtView.getProgressDialog(view).dismiss();
		CListGridImgTxtView.getActivity(view).onListLoaded(info);
	}
}
