/*
 * Shows a post's comments in a list that takes all the height above a bottom bar, which holds the
 * input and a send button. The adapter is built over the comments list that getComments also
 * returns, so the loader and other helpers fill that same object. A click on send starts a
 * CommentSendTask. The reply state (replyCommentId and replyText) is set through the setters, and
 * clearInput resets it together with the input's text and background.
 */
package cn.zhui.client67308.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoader;
import unnamed.CommentSendTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's comments (the action's sourceId is the post), with an input to comment or to reply to
 * a comment.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private ListView commentList;
	private EditText commentInput;
	/** The input's own background, back after a reply is sent. */
	private Drawable inputBackground;
	/**
	 * This list has no setter, so the adapter and the helpers always share this one object.
	 */
	private List comments = new ArrayList();
	private CommentListAdapter commentAdapter;
	/** The comment replied to and what the reply starts with; "" when not replying. */
	private String replyCommentId = "";
	private String replyText = "";

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		activity.setHeader(activity.getString(R.string.comment_title), null);
		commentList = new ListView(activity);
		// With a height of 0 and a weight of 1, the list takes all the height the bar leaves over.
		addView(commentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(activity);
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.comment_hint);
		// Read right after the input is made, before anything changes its background, so
		// clearInput can put this one back.
		inputBackground = commentInput.getBackground();
		// With a width of 0 and a weight of 1, the input fills the bar beside the send button.
		bar.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView send = new TextView(activity);
		send.setText(R.string.comment_send);
		send.setPadding(24, 24, 24, 24);
		send.setTextColor(0xFF1565C0);
		send.setOnClickListener(this);
		bar.addView(send);
		addView(bar);
		// The adapter is set before the loader starts, so loaded comments have a list and an
		// adapter to show in.
		commentAdapter = new CommentListAdapter(this, activity, comments);
		commentList.setAdapter(commentAdapter);
		// Started last, once the list, the input and the adapter all exist.
		new CommentListLoader(this).execute();
	}

	/** The send button posts the input. */
	public void onClick(View v) {
		// Each click starts its own CommentSendTask; the view itself doesn't read the input here.
		new CommentSendTask(this).execute();
	}

	/** Empties the input and ends the reply. */
	public static void clearInput(WeShopCommentListView view) {
		view.commentInput.setText("");
		// Putting the saved background back undoes any background set on the input while replying.
		view.commentInput.setBackground(view.inputBackground);
		// Both reply fields return to "", the state that means no reply is in progress.
		view.replyCommentId = "";
		view.replyText = "";
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getItem(WeShopCommentListView view) {
		return view.item;
	}

	public static ListView getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static List getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static BaseAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static String getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, String id) {
		view.replyCommentId = id;
	}

	public static String getReplyText(WeShopCommentListView view) {
		return view.replyText;
	}

	public static void setReplyText(WeShopCommentListView view, String text) {
		view.replyText = text;
	}
}
