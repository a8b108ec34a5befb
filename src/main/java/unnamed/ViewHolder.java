package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

/** The views of an options row, or of an address row. */
final class ViewHolder {
	TextView title;
	ImageView icon;
	TextView selectView;
	TextView editView;
	TextView addressView;
	TextView nameView;
	TextView defaultView;

	ViewHolder(OptionListAdapter adapter) {
	}

	ViewHolder(WeShopReceiverAddressMgtView view) {
	}
}
