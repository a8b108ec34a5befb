/*
 * Binds the grid view's photos to cells built in code: a vertical LinearLayout whose first child
 * is a square image and whose second is a centred title. Each cell is built once and then reused,
 * with its image and text refreshed on every bind.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.MyGridImageView;
import cn.zhui.client67308.view.CListGridView;

import java.util.ArrayList;

/** The photo cells of a grid list: the photo at cell size with its title under it. */
public final class GridTextAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;
	private CListGridView listView;

	GridTextAdapter(CListGridView listView, BaseActivity activity) {
		this.listView = listView;
		this.activity = activity;
		items = CListGridView.getPhotos(listView);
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
		Photo photo = (Photo) items.get(position);
		// The size is read on every bind and used as both width and height of the requested image,
		// so 120 asks for a 120 by 120 picture; the image's layout size is set only when the cell
		// is built.
		int size = CListGridView.getCellSize(listView);
		// A convertView must be a cell built below, because getChildAt(0) and getChildAt(1) rely
		// on that child order.
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			MyGridImageView image = new MyGridImageView(activity, true);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new LinearLayout.LayoutParams(size, size));
			TextView title = new TextView(activity);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(0xFF222222);
			cell.addView(title);
		}
		activity.imageLoader.load(activity, Api.imageUrl(activity, photo.imageUrl, size, size),
				(ImageView) cell.getChildAt(0), activity.defaultImage, 0, 0, null, 0);
		((TextView) cell.getChildAt(1)).setText(photo.title);
		return cell;
	}
}
