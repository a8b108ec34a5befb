package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an action row. */
final class ItemViewHolder {
	TextView nameView;
	ImageView iconView;

	ItemViewHolder(ActionListAdapter adapter) {
	}
}
