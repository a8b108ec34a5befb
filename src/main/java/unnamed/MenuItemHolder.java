package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a menu bar entry or of an image viewer action. */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuAdapter adapter) {
	}

	MenuItemHolder(ImageViewerAdapter adapter) {
	}
}
