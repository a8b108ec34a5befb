package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.view.WeShopCommentListView;

/**
 * Posts the input as a comment on the post: as a reply to the chosen comment while the input still
 * starts with its reply text. Then the input empties and the comments load again.
 */
public final class CommentSendTask extends AsyncTask<Object, Object, LoadResult> {
	private WeShopCommentListView view;
	private String text;
	private String replyId;
	private String error;

	public CommentSendTask(WeShopCommentListView view) {
		this.view = view;
		text = WeShopCommentListView.getCommentInput(view).getText().toString();
		String replyText = WeShopCommentListView.getReplyText(view);
		replyId = !replyText.equals("") && text.startsWith(replyText)
				? WeShopCommentListView.getReplyCommentId(view) : "";
	}

	@Override
	protected final LoadResult doInBackground(Object... params) {
		try {
			return Api.addComment(WeShopCommentListView.getActivity(view),
					WeShopCommentListView.getItem(view).sourceId, text, replyId);
		} catch (Exception e) {
			error = String.valueOf(e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(LoadResult result) {
		if (result == null || !result.success) {
			ActionHandler.showError(WeShopCommentListView.getActivity(view),
					result == null ? error : result.message, result);
			return;
		}
		WeShopCommentListView.clearInput(view);
		new CommentListLoader(view).execute();
	}
}
