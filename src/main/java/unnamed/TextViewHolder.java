package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row of TextListAdapter. */
final class TextViewHolder {
	TextView title;
	ImageView icon;

	TextViewHolder(TextListAdapter adapter) {
	}
}
