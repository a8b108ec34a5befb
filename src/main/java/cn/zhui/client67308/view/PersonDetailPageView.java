package cn.zhui.client67308.view;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client67308.BaseActivity;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailResult;

import java.util.ArrayList;

/**
 * A person's feed (the action's sourceId: the user): their posts, each with its text and an own
 * image or a shared entry; a tap on a post runs its action. The header shows the person's name.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ArrayList items = new ArrayList();
	private PersonDetailAdapter adapter;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		ListView list = new ListView(activity);
		adapter = new PersonDetailAdapter(this, activity, items);
		list.setAdapter(adapter);
		addView(list);
		new Thread(new FeedLoader()).start();
	}

	/** Loads the feed on its own thread and shows it on the main thread. */
	private final class FeedLoader implements Runnable {
		public void run() {
			try {
				activity.handler.post(new FeedShower(Api.getPersonDetail(activity, item.sourceId)));
			} catch (Exception e) {
				ActionHandler.showError(activity, e.getMessage(), null);
			}
		}
	}

	private final class FeedShower implements Runnable {
		private PersonDetailResult result;

		FeedShower(PersonDetailResult result) {
			this.result = result;
		}

		public void run() {
			if (!result.status.success) {
				ActionHandler.showError(activity, result.status.message, result.status);
				return;
			}
			items.addAll(result.items);
			adapter.notifyDataSetChanged();
			activity.setHeader(result.userName, null);
			BaseActivity.hideStatus(activity);
		}
	}
}
