package cn.zhui.client67308.view;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.FeedContent;
import unnamed.LinkSpan;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailHolder;
import unnamed.WeiboDetailLoader;

import java.util.ArrayList;

/**
 * A post's detail (the action's sourceId is the post): the post with its link, picture and inline
 * links, its two actions, and two tabs of rows, each with its extra rows under a header row that
 * reloads the page.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private LoadingDialog loadingDialog;
	private Runnable loadRunnable;
	/** The tab shown: 1 or 2, 0 before the first load. */
	private int currentTab;
	private WeiboDetailAdapter tabOneAdapter;
	private WeiboDetailAdapter tabTwoAdapter;
	/** The tab adapter set last, which extra items go to. */
	private WeiboDetailAdapter lastAdapter;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weibo_detail, this);
		activity.setHeader(activity.getString(R.string.weibo_title), null);
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new WeiboDetailLoader(new WeiboDetailHolder(this, activity), 1);
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	/** Shows the parts in the body, those with an action as links to it. */
	public static void showParts(WeiboDetailPageView view, ArrayList parts, TextView body) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object each : parts) {
			FeedContent part = (FeedContent) each;
			int start = text.length();
			text.append(part.title);
			if (part.actionItem != null) {
				text.setSpan(new LinkSpan(view, part.actionItem), start, text.length(), 0);
			}
		}
		body.setText(text);
		body.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Adds the items at the end of the tab adapter set last. */
	public static void appendItems(WeiboDetailPageView view, ArrayList items) {
		view.lastAdapter.items.addAll(items);
		view.lastAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getItem(WeiboDetailPageView view) {
		return view.item;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static void setCurrentTab(WeiboDetailPageView view, int tab) {
		view.currentTab = tab;
	}

	public static View getContentView(WeiboDetailPageView view) {
		return view;
	}

	public static TextView getTabOneTitle(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_tab1);
	}

	public static TextView getTabTwoTitle(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_tab2);
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return (ListView) view.findViewById(R.id.weibo_list);
	}

	public static WeiboDetailAdapter getTabOneAdapter(WeiboDetailPageView view) {
		return view.tabOneAdapter;
	}

	public static void setTabOneAdapter(WeiboDetailPageView view, WeiboDetailAdapter adapter) {
		view.tabOneAdapter = adapter;
		view.lastAdapter = adapter;
	}

	public static WeiboDetailAdapter getTabTwoAdapter(WeiboDetailPageView view) {
		return view.tabTwoAdapter;
	}

	public static void setTabTwoAdapter(WeiboDetailPageView view, WeiboDetailAdapter adapter) {
		view.tabTwoAdapter = adapter;
		view.lastAdapter = adapter;
	}
}
