package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.OptionListActivity;

/**
 * Inflates the shared list layout, stores the list on the activity, then loads the options.
 */
public final class OptionListView extends RelativeLayout {
	public OptionListView(OptionListActivity a, Context ctx) {
		super(ctx);

		inflate(ctx, 2130903123, this);
		a.listView = (ListView)this.findViewById(2131296558);
		a.listView.setDividerHeight(1);
		OptionListActivity.loadOptions(a);
	}
}
