/*
 * Backs a grid of menu cells with the given list, whose entries must be ActionItems. Each position
 * maps straight to the list, and a cell's id is its position. A recycled cell is reused when the
 * grid offers one; otherwise one is inflated from menu_item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.R;

import java.util.ArrayList;

/** The cells of the home screen's bottom menu: an icon and the item's title. */
public final class MenuGridAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;

	public MenuGridAdapter(Activity activity, Context context, ArrayList items) {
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Both icon and title are set on every call, so a recycled cell never keeps another item's
		// title; every cell gets the same icon.
		View cell = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.menu_item, parent, false);
		((ImageView) cell.findViewById(R.id.menu_icon)).setImageResource(R.drawable.item_icon);
		((TextView) cell.findViewById(R.id.menu_label)).setText(((ActionItem) items.get(position)).title);
		return cell;
	}
}
