/*
 * Loads a post's comments on a background thread, then on the UI thread either reports the failure
 * or replaces the view's comment list and refreshes its adapter. The post is found through the
 * view's current item.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopCommentListView;

/** Loads the post's comments into the list, or tells why they did not load. */
public final class CommentListLoader extends AsyncTask<Object, Object, CommentListResult> {
	private WeShopCommentListView view;
	private String error;

	public CommentListLoader(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	protected final CommentListResult doInBackground(Object... params) {
		try {
			return Api.getCommentList(WeShopCommentListView.getActivity(view),
					WeShopCommentListView.getItem(view).sourceId);
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null" instead of passing null on.
			error = String.valueOf(e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(CommentListResult result) {
		if (result == null || !result.status.success) {
			ActionHandler.showError(WeShopCommentListView.getActivity(view),
					result == null ? error : result.status.message, result == null ? null : result.status);
			return;
		}
		// The view's list is emptied and refilled in place rather than replaced, and only then is
		// the adapter told.
		WeShopCommentListView.getComments(view).clear();
		WeShopCommentListView.getComments(view).addAll(result.comments);
		WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		// The status area hides only after a successful load; a failure leaves it as it is.
		BaseActivity.hideStatus(WeShopCommentListView.getActivity(view));
	}
}
