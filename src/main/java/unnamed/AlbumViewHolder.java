package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.view.WeShopAlbumCoverView;

/** The views of an album cover row. */
final class AlbumViewHolder {
	ImageView imageView;
	TextView nameView;

	AlbumViewHolder(WeShopAlbumCoverView view) {
	}
}
