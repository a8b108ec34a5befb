package unnamed;

import android.view.View;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopCommentListView;

/** A long press on a comment deletes it on the server; its row then fades out. */
final class CommentDeleteListener implements View.OnLongClickListener, Runnable {
	final CommentReplyClickListener replyListener;

	CommentDeleteListener(CommentReplyClickListener replyListener) {
		this.replyListener = replyListener;
	}

	@Override
	public final boolean onLongClick(View v) {
		new Thread(this).start();
		return true;
	}

	/** Deletes the comment, on its own thread. */
	@Override
	public final void run() {
		BaseActivity activity = WeShopCommentListView.getActivity(replyListener.adapter.listView);
		try {
			LoadResult result = Api.deleteComment(activity, replyListener.comment.commentId);
			if (result.success) {
				activity.handler.post(new CommentRemoveRunnable(this));
			} else {
				ActionHandler.showError(activity, result.message, result);
			}
		} catch (Exception e) {
			ActionHandler.showError(activity, e.getMessage(), null);
		}
	}
}
