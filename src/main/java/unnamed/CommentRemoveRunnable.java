package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client67308.view.WeShopCommentListView;

final class CommentRemoveRunnable implements Runnable {
	final CommentDeleteListener deleteListener;

	CommentRemoveRunnable(CommentDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500L);
		CommentRemoveAnimationListener listener = new CommentRemoveAnimationListener(this);
		animation.setAnimationListener(listener);
		// Only visible rows have child views. Example: position 7 with first visible position 5 is
		// child 2. A row scrolled off screen has none, and its comment is removed without a fade.
		View row = WeShopCommentListView.getCommentList(deleteListener.replyListener.adapter.listView).getChildAt(deleteListener.replyListener.position - WeShopCommentListView.getCommentList(deleteListener.replyListener.adapter.listView).getFirstVisiblePosition());
		if (row == null) {
			listener.onAnimationEnd(animation);
		} else {
			row.startAnimation(animation);
		}
	}
}
