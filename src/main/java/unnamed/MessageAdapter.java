/*
 * Builds each conversation row in code as a vertical LinearLayout of TextViews made by text().
 * getView picks the shape from the message: id 0 gives the single centred "more" line; otherwise
 * an optional grey time line comes first, then the message line, tinted and aligned by who sent
 * it. Row ids are message ids, so the "more" row has id 0.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * Rows of a conversation: each message under its time (none when the time is ""), mine on the
 * right; a message with id 0 is the row that tells of earlier messages.
 */
public final class MessageAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((MessageItem) items.get(position)).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageItem item = (MessageItem) items.get(position);
		// convertView is not reused; each call builds a new row.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(16, 8, 16, 8);
		if (item.id == 0) {
			row.addView(text(activity.getString(R.string.message_more), 0xFF757575, 0, Gravity.CENTER));
			return row;
		}
		if (!item.time.equals("")) {
			row.addView(text(item.time, 0xFF757575, 0, Gravity.CENTER));
		}
		// For example, a message of mine reading "hi" shows the message_me string, then ": hi", on
		// light green at the right; another user's message starts with their name, on light grey
		// at the left.
		row.addView(text((item.mine ? activity.getString(R.string.message_me) : item.userName) + ": "
				+ item.content, 0xFF222222, item.mine ? 0xFFC8E6C9 : 0xFFEEEEEE,
				item.mine ? Gravity.RIGHT : Gravity.LEFT));
		return row;
	}

	private TextView text(String text, int color, int background, int gravity) {
		TextView label = new TextView(activity);
		label.setText(text);
		label.setTextColor(color);
		// The time and "more" lines pass 0, a fully transparent background.
		label.setBackgroundColor(background);
		label.setGravity(gravity);
		label.setPadding(12, 8, 12, 8);
		return label;
	}
}
