/*
 * Lists four share targets and lets the user pick one. onCreate builds the targets and the list,
 * whose ShareItemClickListener carries the share on. The static accessors give that listener and
 * other classes the targets, the intent's share fields, the loading dialog, the sharing flag, the
 * share result and the handler. showMessage ends a step by closing the loading dialog and showing
 * a dialog.
 */
package cn.zhui.client67308;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogClickListener;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;
import unnamed.ShareTarget;
import unnamed.ShareTargetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares an item or a page (extras "ActionItem", "Title", "ImageURL", "Description") to a target:
 * the server records the share and answers with its form, which opens; WeChat targets need WeChat.
 */
public class ShareActivity extends BaseActivity {
	private List targets = new ArrayList();
	private LoadingDialog loadingDialog;
	private boolean sharing;
	private ShareResult shareResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeader(getString(R.string.share_title), null);
		// Each target holds an icon, a label and an id; the ids run 1 to 4 in list order: WeChat,
		// moments, Weibo, SMS.
		targets.add(new ShareTarget(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		targets.add(new ShareTarget(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		targets.add(new ShareTarget(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		targets.add(new ShareTarget(this, R.drawable.share_sms, getString(R.string.share_sms), 4));
		ListView list = new ListView(this);
		list.setAdapter(new ShareTargetAdapter(this, this, targets));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		getContainer(this).addView(list);
	}

	public static List getTargets(ShareActivity activity) {
		return activity.targets;
	}

	/** Shows the message; the loading dialog, if any, closes first. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The loading dialog is closed first; the field stays null until setLoadingDialog is
		// called, hence the check.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// The builder uses the given context, which may differ from the activity; the OK button's
		// listener gets the activity.
		new AlertDialog.Builder(context).setTitle(R.string.share_title).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new NoOpDialogClickListener(activity)).show();
	}

	public static LoadingDialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		// Without the extra an empty ActionItem is returned, so callers always get an item.
		return item != null ? item : new ActionItem();
	}

	public static String getShareTitle(ShareActivity activity) {
		return extra(activity, "Title");
	}

	public static String getImageUrl(ShareActivity activity) {
		return extra(activity, "ImageURL");
	}

	public static String getDescription(ShareActivity activity) {
		return extra(activity, "Description");
	}

	private static String extra(ShareActivity activity, String name) {
		String value = activity.getIntent().getStringExtra(name);
		// A missing extra becomes "", so getShareTitle, getImageUrl and getDescription never
		// return null.
		return value != null ? value : "";
	}

	public static ShareResult getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ShareResult result) {
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		// handler is the field inherited from BaseActivity.
		return activity.handler;
	}
}
