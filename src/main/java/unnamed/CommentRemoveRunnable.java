package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client67308.view.WeShopCommentListView;

final class CommentRemoveRunnable implements Runnable {
	final CommentReplyTarget commentHolder;

	CommentRemoveRunnable(CommentReplyTarget target) {
		commentHolder = target;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500L);
		animation.setAnimationListener(new CommentRemoveAnimationListener(this));
		// Only visible rows have child views. Example: position 7 with first visible position 5 is
		// child 2.
		WeShopCommentListView.getCommentList(commentHolder.listener.commentHolder.listView).getChildAt(commentHolder.listener.position - WeShopCommentListView.getCommentList(commentHolder.listener.commentHolder.listView).getFirstVisiblePosition()).startAnimation(animation);
	}
}
