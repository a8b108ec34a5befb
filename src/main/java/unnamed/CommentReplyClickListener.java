/*
 * Turns the comment input into a reply to one comment. It switches the input's background, focuses
 * it, fills it with an "@name:" prefix, opens the soft keyboard and records in the list view which
 * comment is being answered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
	CommentListAdapter adapter;
	CommentItem comment;
	int position;

	CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(R.drawable.comment_input_reply);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();

		// Prefix the input with "@name:" and put the cursor after it
		WeShopCommentListView.setReplyText(adapter.listView, "@" + comment.userName + ":");
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyText(adapter.listView));
		// The cursor goes after the "@", the name and the colon, e.g. the name "amy" gives
		// position 5, the end of "@amy:".
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(comment.userName.length() + 2);

		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getCommentInput(adapter.listView).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);

		// These read the comment at the stored position from the adapter's list. The reply text
		// set before is replaced here by that item's replyText, after the input already shows the
		// prefix.
		WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem)adapter.comments.get(position)).commentId);
		WeShopCommentListView.setReplyText(adapter.listView, ((CommentItem)adapter.comments.get(position)).replyText);
	}
}
