package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of an action row, and of a person's feed row. */
final class ItemViewHolder {
	TextView nameView;
	ImageView iconView;
	TextView textView;
	ImageView imageView;
	RelativeLayout shareLayout;
	TextView shareWordsView;
	TextView shareTitleView;
	ImageView shareImageView;
	TextView dateView;
	TextView placeView;
	TextView priceView;

	ItemViewHolder(ActionListAdapter adapter) {
	}

	ItemViewHolder(PersonDetailAdapter adapter) {
	}
}
