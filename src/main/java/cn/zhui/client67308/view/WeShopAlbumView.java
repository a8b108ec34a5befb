package cn.zhui.client67308.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client67308.BaseActivity;
import unnamed.AlbumItem;
import unnamed.Api;

/** One album of a shop: its pictures, one under the other. */
public class WeShopAlbumView extends ScrollView {
	private LinearLayout pictures;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		pictures = new LinearLayout(activity);
		pictures.setOrientation(LinearLayout.VERTICAL);
		addView(pictures);
	}

	/** Shows the album's pictures (all its images but the first, its id) under its name. */
	public void bind(BaseActivity activity, AlbumItem album, String shop) {
		activity.setHeader(album.name, null);
		for (int i = 1; i < album.images.size(); i++) {
			ImageView picture = new ImageView(activity);
			picture.setPadding(0, 4, 0, 4);
			pictures.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			activity.imageLoader.load(activity, Api.imageUrl(activity, (String) album.images.get(i),
					320, 200), picture, activity.defaultImage, 0, 0, null, 0);
		}
	}
}
