/*
 * Inflates the shared list layout and gives its list view to the option list activity with a
 * one-pixel divider. It then asks the activity to load its options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);

		inflate(context, R.layout.list_screen, this);
		activity.listView = (ListView)this.findViewById(R.id.list_view);
		activity.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
