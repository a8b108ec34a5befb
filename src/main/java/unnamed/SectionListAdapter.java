/*
 * Adapter that binds Section rows for a list, reusing inflated rows through an ItemHolder kept in
 * the row's tag. getView sets the title and description, shows and loads the image only in display
 * style 1, and attaches a DefaultItemClickListener to both the row and its image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.CListView;

import java.util.ArrayList;

/**
 * The section rows of a content list: title, text and, in display style 1, the image. Tapping a
 * row or its image runs the section's default action.
 */
public final class SectionListAdapter extends BaseAdapter {
	public ArrayList items;
	private BaseActivity activity;
	private int displayStyle;

	public SectionListAdapter(CListView listView, BaseActivity activity, int displayStyle, ArrayList items) {
		this.activity = activity;
		this.displayStyle = displayStyle;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Section section = (Section) items.get(position);
		View row = convertView;
		ItemHolder holder;
		// A null convertView means a new row: inflate it and cache its child views in the holder,
		// so recycled rows skip findViewById.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.list_section_item, parent, false);
			holder = new ItemHolder(activity);
			holder.image = (ImageView) row.findViewById(R.id.section_image);
			holder.title = (TextView) row.findViewById(R.id.section_title);
			holder.text = (TextView) row.findViewById(R.id.section_text);
			row.setTag(holder);
		} else {
			holder = (ItemHolder) row.getTag();
		}
		holder.title.setText(section.title);
		holder.text.setText(section.description);
		// Visibility is set on every bind because a recycled row keeps whatever state it last had.
		holder.image.setVisibility(displayStyle == 1 ? View.VISIBLE : View.GONE);
		if (displayStyle == 1) {
			activity.imageLoader.load(activity, Api.imageUrl(activity, section.imageUrl, 96, 96),
					holder.image, activity.defaultImage, 0, 0, null, 0);
		}
		// Listeners are replaced on each bind so that a recycled row acts on the section now at
		// this position, not the one it showed before.
		row.setOnClickListener(new DefaultItemClickListener(holder, section));
		holder.image.setOnClickListener(new DefaultItemClickListener(holder, section));
		return row;
	}
}
