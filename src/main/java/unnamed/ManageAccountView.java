/*
 * Builds the account management screen in its constructor. It inflates the shared list layout into
 * itself and hands the list view to the activity. It then fills the list with four localized
 * labels, wires item clicks and sets the header title. The activity's listView is set as soon as
 * this view has been created.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.ManageAccountActivity;
import cn.zhui.client67308.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.list_screen, this);
		activity.listView = (ListView)this.findViewById(R.id.list_view);
		activity.listView.setDividerHeight(1);
		// The label order fixes the positions that ManageAccountItemListener switches on, so
		// reordering here changes which screen each row opens.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
			android.R.layout.simple_list_item_1, new String[]{
				activity.getString(R.string.change_username),
				activity.getString(R.string.change_password),
				activity.getString(R.string.switch_account),
				activity.getString(R.string.account_info)});
		activity.listView.setAdapter(adapter);

		activity.listView.setOnItemClickListener(
			new ManageAccountItemListener(this, activity));

		activity.setHeader(getResources().getString(R.string.manage_account_title),
			null);
	}
}
