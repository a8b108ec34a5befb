/*
 * Adapts a list of Photo objects to list_section_item rows. Each row shows the photo's title and
 * image, and its section text is hidden. A row the list hands back is reused instead of inflating
 * a new one.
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

/** The photo rows of a content list: the photo with its title. */
public final class PhotoListAdapter extends BaseAdapter {
	public ArrayList items;
	private BaseActivity activity;

	public PhotoListAdapter(CListView listView, BaseActivity activity, int displayStyle, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Every item must be a Photo, or this cast fails.
		Photo photo = (Photo) items.get(position);
		// A recycled row keeps its old contents, so the title, the text visibility and the image
		// are all set again below.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.list_section_item, parent, false);
		((TextView) row.findViewById(R.id.section_title)).setText(photo.title);
		row.findViewById(R.id.section_text).setVisibility(View.GONE);
		// Images are requested at 240 by 160 through Api.imageUrl, passing activity.defaultImage
		// to the loader.
		activity.imageLoader.load(activity, Api.imageUrl(activity, photo.imageUrl, 240, 160),
				(ImageView) row.findViewById(R.id.section_image), activity.defaultImage, 0, 0, null, 0);
		return row;
	}
}
