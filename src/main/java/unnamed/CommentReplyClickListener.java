package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client67308.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
	CommentListHolder commentHolder;
	CommentItem comment;
	int position;

	CommentReplyClickListener(CommentListHolder holder, CommentItem item, int index) {
		commentHolder = holder;
		comment = item;
		position = index;
	}

	@Override
	public final void onClick(View param1) {
		WeShopCommentListView.getCommentInput(commentHolder.listView).setBackgroundResource(2130837573);
		WeShopCommentListView.getCommentInput(commentHolder.listView).requestFocus();

		// Prefix the input with "@name:" and put the cursor after it
		WeShopCommentListView.setReplyText(commentHolder.listView, "@" + comment.userName + ":");
		WeShopCommentListView.getCommentInput(commentHolder.listView).setText(WeShopCommentListView.getReplyText(commentHolder.listView));
		// The cursor goes after "@", the name and ":", hence name length plus 2. Example: "Ann"
		// gives 5.
		WeShopCommentListView.getCommentInput(commentHolder.listView).setSelection(comment.userName.length() + 2);

		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getCommentInput(commentHolder.listView).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is requested after the focus request, since showSoftInput acts on that
		// input view.
		imm.showSoftInput(WeShopCommentListView.getCommentInput(commentHolder.listView), 0);

		WeShopCommentListView.setReplyCommentId(commentHolder.listView, ((CommentItem)commentHolder.comments.get(position)).commentId);
		// This replaces the "@name:" reply text set above after the field was already filled from
		// it. The field keeps the prefix, and the stored text comes from the comment at the
		// clicked position.
		WeShopCommentListView.setReplyText(commentHolder.listView, ((CommentItem)commentHolder.comments.get(position)).replyText);
	}
}
