package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a section row. */
final class ItemHolder {
	Context context;
	ImageView image;
	TextView title;
	TextView text;

	ItemHolder(Context context) {
		this.context = context;
	}
}
