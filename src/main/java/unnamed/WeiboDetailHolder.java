package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeiboDetailPageView;

/**
 * Binds a post's detail to its page: the post with its link, picture and inline links, the two
 * actions, the two tab titles, and the list, which pages on as its end shows.
 */
public final class WeiboDetailHolder {
	final WeiboDetailPageView view;
	final BaseActivity activity;
	/** The shown detail; a load replaces it. */
	WeiboDetail detail;
	/** A further page is loading. */
	boolean loading;

	public WeiboDetailHolder(WeiboDetailPageView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		view.findViewById(R.id.weibo_first).setOnClickListener(new FirstActionClickListener(this));
		view.findViewById(R.id.weibo_second).setOnClickListener(new SecondActionClickListener(this));
		WeiboDetailPageView.getTabOneTitle(view).setOnClickListener(new WeiboDetailTabOneClickListener(this));
		WeiboDetailPageView.getTabTwoTitle(view).setOnClickListener(new WeiboDetailTabTwoClickListener(this));
		WeiboDetailPageView.getListView(view).setOnScrollListener(new WeiboDetailScrollListener(this));
	}

	/** Shows a loaded detail, then its current tab (tab 1 at first) built afresh. */
	void show(WeiboDetail detail) {
		this.detail = detail;
		FeedItem item = detail.item;
		TextView title = (TextView) view.findViewById(R.id.weibo_title);
		title.setText(item.content.title);
		title.setOnClickListener(new LinkClickListener(this, item));
		ImageView image = (ImageView) view.findViewById(R.id.weibo_image);
		image.setVisibility(item.content.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!item.content.imageUrl.equals("")) {
			int size = DisplayUtil.dipToPx(activity, 120);
			activity.imageLoader.load(activity, Api.imageUrl(activity, item.content.imageUrl, size, size),
					image, activity.defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new ImageViewClickListener(this, item));
		}
		WeiboDetailPageView.showParts(view, item.parts, (TextView) view.findViewById(R.id.weibo_text));
		showAction((TextView) view.findViewById(R.id.weibo_first), detail.firstAction);
		showAction((TextView) view.findViewById(R.id.weibo_second), detail.secondAction);
		WeiboDetailPageView.getTabOneTitle(view).setText(detail.tabOneData == null ? "" : detail.tabOneData.title);
		WeiboDetailPageView.getTabTwoTitle(view).setText(detail.tabTwoData == null ? "" : detail.tabTwoData.title);
		WeiboDetailPageView.setTabOneAdapter(view, null);
		WeiboDetailPageView.setTabTwoAdapter(view, null);
		WeiboDetailPageView.getListView(view).setAdapter(null);
		if (WeiboDetailPageView.getCurrentTab(view) == 2) {
			new WeiboDetailTabTwoUpdater(new WeiboDetailTabTwoClickListener(this)).run();
		} else {
			new WeiboDetailTabOneUpdater(new WeiboDetailTabOneClickListener(this)).run();
		}
		BaseActivity.hideStatus(activity);
	}

	/** Adds the current tab's items of a further page before its header row. */
	void addPage(WeiboDetail next) {
		boolean two = WeiboDetailPageView.getCurrentTab(view) == 2;
		WeiboTabData tab = two ? detail.tabTwoData : detail.tabOneData;
		WeiboTabData more = two ? next.tabTwoData : next.tabOneData;
		int at = tab.items.size();
		for (int i = tab.items.size() - 1; i >= 0; i--) {
			if (tab.items.get(i) instanceof HeaderItem) {
				at = i;
			}
		}
		tab.items.addAll(at, more.items);
		tab.page = more.page;
		(two ? WeiboDetailPageView.getTabTwoAdapter(view) : WeiboDetailPageView.getTabOneAdapter(view))
				.notifyDataSetChanged();
	}

	/** The current tab's data; tab 1 until a tab is shown. */
	WeiboTabData currentTab() {
		return WeiboDetailPageView.getCurrentTab(view) == 2 ? detail.tabTwoData : detail.tabOneData;
	}

	private static void showAction(TextView button, ActionItem action) {
		button.setVisibility(action == null ? View.GONE : View.VISIBLE);
		button.setText(action == null ? "" : action.title);
	}
}
