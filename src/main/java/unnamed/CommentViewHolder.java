/*
 * Groups the image and text views of one comment row so an adapter can fill them; the constructor
 * stores nothing from its list view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.component.LayoutImageView;
import cn.zhui.client67308.view.WeShopCommentListView;

public final class CommentViewHolder {
	ImageView avatarImage;
	TextView nameText;
	ImageView levelImage;
	TextView contentText;
	TextView timeText;
	ImageView replyImage;
	TextView countText;
	LayoutImageView pictureLayout;
	
	CommentViewHolder(WeShopCommentListView listView) {}
}
