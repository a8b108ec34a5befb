/*
 * Supplies one image view per picture URL for a gallery and loads each image at a fixed requested
 * size through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client67308.BaseActivity;

import java.util.List;

/** The pictures of an item's gallery. */
public final class DetailPictureAdapter extends BaseAdapter {
	private BaseActivity activity;
	private List urls;

	public DetailPictureAdapter(BaseActivity activity, List urls) {
		this.activity = activity;
		this.urls = urls;
	}

	public int getCount() {
		return urls.size();
	}

	public Object getItem(int position) {
		return urls.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; anything else is replaced by a
		// new one.
		ImageView picture = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(activity);
		// Layout params are set on every bind, so a reused view also fills the gallery cell.
		picture.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		// Each picture is requested at 320 by 200, whatever the gallery's real size.
		activity.imageLoader.load(activity, Api.imageUrl(activity, (String) urls.get(position), 320, 200),
				picture, activity.defaultImage, 0, 0, null, 0);
		return picture;
	}
}
