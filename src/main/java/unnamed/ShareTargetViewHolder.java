/*
 * Keeps a share row's icon and label views so rebinding skips findViewById; the activity is not
 * used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.ShareActivity;

public final class ShareTargetViewHolder {
	ImageView icon;
	TextView label;

	ShareTargetViewHolder(ShareActivity activity) {
	}

}
