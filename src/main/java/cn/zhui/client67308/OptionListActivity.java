package cn.zhui.client67308;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import cn.zhui.client67308.component.LayoutRelative;
import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

import java.util.ArrayList;

/**
 * The options screen: settings, update check, sharing, account, pay and logout rows. With the
 * extra "HideAccount" the account row is left out, and the rows below it keep their icons.
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	/** The account row (position 1) is hidden, so the later rows take the next icon. */
	public boolean shiftIcons;
	/** Opened from the user centre, which closes too after a logout. */
	public boolean isFromUserInfo;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setHeader(getString(R.string.options_title), null);
		getContainer(this).addView(new OptionListView(this, this),
				new LayoutRelative.LayoutParams(LayoutRelative.LayoutParams.MATCH_PARENT,
						LayoutRelative.LayoutParams.MATCH_PARENT));
	}

	public static Dialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/** Lists the rows, each with the action id that picks its click handler. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		if (!activity.shiftIcons) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_share), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_pay), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 1));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
