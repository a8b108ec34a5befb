package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture cell. */
final class PicViewHolder {
	ImageView picView;
	TextView progressText;
	View maskView;
	ImageView deleteButton;

	PicViewHolder(PicAdapter adapter) {
	}
}
