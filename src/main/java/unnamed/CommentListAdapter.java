/*
 * Binds comment rows through a recycled view holder and attaches fresh reply and delete listeners
 * on each bind. The delete listener wraps the reply listener, and both reach the list view and the
 * comment through it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.LayoutImageView;
import cn.zhui.client67308.view.WeShopCommentListView;

import java.util.List;

/**
 * The rows of a post's comments: avatar, name, level, text, time, replies and pictures. The reply
 * icon starts a reply; a long press deletes the comment (the server allows only one's own).
 */
public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Package-visible so that the listeners can reach the owning list view through the adapter.
	 */
	final WeShopCommentListView listView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	final List comments;

	public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, List comments) {
		this.listView = listView;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.comments = comments;
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View row, ViewGroup parent) {
		CommentViewHolder holder;
		// A new row is inflated and its child views are looked up once, then kept in the tag; a
		// recycled row reuses that holder.
		if (row == null) {
			row = inflater.inflate(R.layout.comment_row, null);
			holder = new CommentViewHolder(listView);
			holder.avatarImage = (ImageView) row.findViewById(R.id.comment_avatar);
			holder.nameText = (TextView) row.findViewById(R.id.comment_name);
			holder.levelImage = (ImageView) row.findViewById(R.id.comment_level);
			holder.contentText = (TextView) row.findViewById(R.id.comment_content);
			holder.timeText = (TextView) row.findViewById(R.id.comment_time);
			holder.replyImage = (ImageView) row.findViewById(R.id.comment_reply);
			holder.countText = (TextView) row.findViewById(R.id.comment_count);
			holder.pictureLayout = (LayoutImageView) row.findViewById(R.id.comment_pictures);
			row.setTag(holder);
		} else {
			holder = (CommentViewHolder) row.getTag();
		}
		CommentItem item = (CommentItem) comments.get(position);
		// The same pixel size is asked for as both width and height, so the server sends a square
		// avatar.
		int size = DisplayUtil.dipToPx(activity, 32);
		activity.imageLoader.load(activity, Api.imageUrl(activity, item.avatarUrl, size, size),
				holder.avatarImage, activity.defaultImage, 0, 0, null, 0);
		holder.nameText.setText(item.userName);
		// The level badge shows only for a level of 2 or more; levels 0 and 1 hide it.
		holder.levelImage.setVisibility(item.level > 1 ? View.VISIBLE : View.GONE);
		holder.contentText.setText(item.text);
		holder.timeText.setText(item.time);
		// A comment with no replies shows an empty count rather than "0".
		holder.countText.setText(item.replyCount > 0 ? String.valueOf(item.replyCount) : "");
		holder.pictureLayout.setImages(activity, item.pictures);
		// Listeners are made anew on each bind because rows are recycled; a reused row would
		// otherwise act on the comment it showed before.
		CommentReplyClickListener reply = new CommentReplyClickListener(this, item, position);
		holder.replyImage.setOnClickListener(reply);
		row.setOnLongClickListener(new CommentDeleteListener(reply));
		return row;
	}
}
