/*
 * Finishes a comment deletion. When the fade started by CommentRemoveRunnable ends, or at once
 * when the row is off screen, the comment is taken out of the list view's comment list and the
 * adapter is told to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client67308.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener {
	private CommentRemoveRunnable removeRunnable;

	CommentRemoveAnimationListener(CommentRemoveRunnable runnable) {
		removeRunnable = runnable;
	}

	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// remove(Object) drops the first entry equal to this comment object, not an entry at its
		// position.
		WeShopCommentListView.getComments(removeRunnable.deleteListener.replyListener.adapter.listView).remove(removeRunnable.deleteListener.replyListener.comment);
		WeShopCommentListView.getCommentAdapter(removeRunnable.deleteListener.replyListener.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
}
