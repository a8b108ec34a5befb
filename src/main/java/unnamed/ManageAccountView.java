package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.ManageAccountActivity;

/**
 * Account management screen. It inflates the shared list layout and fills it with four fixed
 * entries.
 */
public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity a, Context ctx) {
		super(ctx);
		activity = a;
		inflate(ctx, 2130903123, this);
		activity.listView = (ListView)this.findViewById(2131296558);
		activity.listView.setDividerHeight(1);
		// The order of these four strings must match the positions handled in
		// ManageAccountItemListener.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(a,
			android.R.layout.simple_list_item_1, new String[]{
				activity.getString(2131165344),
				activity.getString(2131165248),
				activity.getString(2131165346),
				activity.getString(2131165347)});
		activity.listView.setAdapter(adapter);

		activity.listView.setOnItemClickListener(
			new ManageAccountItemListener(this, activity));

		a.setHeader(getResources().getString(2131165278),
			null);
	}
}
