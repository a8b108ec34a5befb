package cn.zhui.client67308.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.component.PullListView;
import cn.zhui.client67308.component.RetryView;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.SectionListAdapter;
import unnamed.ListEmptyListener;
import unnamed.ListInfo;
import unnamed.ListRefreshListener;
import unnamed.ListRetryListener;
import unnamed.ListScrollListener;

import java.util.ArrayList;

/**
 * A list of sections that is refreshed by pulling it down, loads its next page when scrolled to
 * its end (with a footer while it loads), and offers Retry when a load fails or the list is empty.
 */
public class CListFullView extends LinearLayout {
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem requestItem;
	private ArrayList sections = new ArrayList();
	private SectionListAdapter adapter;
	private PullListView listView;
	private View footerView;
	private RetryView stateView;
	private int lastItemIndex = -1;
	private int currentPage = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean loadFinished = true;
	private Runnable loadRunnable = new PageLoader();

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_full_view, this);
		listView = (PullListView) findViewById(R.id.full_list);
		footerView = findViewById(R.id.full_footer);
		stateView = (RetryView) findViewById(R.id.full_state);
		listView.setOnRefreshListener(new ListRefreshListener(this));
		listView.setOnScrollPositionListener(new ListScrollListener(this));
	}

	/** Shows the list's first page. */
	public void setData(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		requestItem = item;
		showPage(info);
	}

	/** Adds the loaded page to the rows (page 1 replaces them), or shows the failure. */
	private void showPage(ListInfo info) {
		footerView.setVisibility(GONE);
		loading = false;
		loadFinished = true;
		if (!info.status.success) {
			showError(info.status.message);
			return;
		}
		pageCount = info.pageCount;
		if (currentPage == 1) {
			sections.clear();
		}
		sections.addAll(info.sections);
		if (sections.isEmpty()) {
			listView.setVisibility(GONE);
			stateView.show(activity.getString(R.string.list_empty), new ListEmptyListener(this));
		} else {
			stateView.setVisibility(GONE);
			listView.setVisibility(VISIBLE);
			if (adapter == null) {
				// The adapter does not use the CListView argument.
				adapter = new SectionListAdapter(null, activity, info.displayStyle, sections);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
		activity.onListLoaded(info);
	}

	private void showError(String message) {
		footerView.setVisibility(GONE);
		loading = false;
		loadFinished = true;
		listView.setVisibility(GONE);
		stateView.show(activity.getString(R.string.load_failed) + message, new ListRetryListener(this));
	}

	/** Loads page 1 again, unless a page is on its way; the rows stay until it arrives. */
	public static void refresh(CListFullView view) {
		if (!view.loadFinished) {
			return;
		}
		view.currentPage = 1;
		view.lastItemIndex = -1;
		view.loadFinished = false;
		new Thread(view.loadRunnable).start();
	}

	/** Loads the list from page 1 again, in place of the error or empty state. */
	public static void reload(CListFullView view) {
		view.stateView.setVisibility(GONE);
		view.footerView.setVisibility(VISIBLE);
		refresh(view);
	}

	public static void nextPage(CListFullView view) {
		view.currentPage++;
	}

	public static int getLastItemIndex(CListFullView view) {
		return view.lastItemIndex;
	}

	public static void setLastItemIndex(CListFullView view, int index) {
		view.lastItemIndex = index;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoadFinished(CListFullView view, boolean finished) {
		view.loadFinished = finished;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Runnable getLoadRunnable(CListFullView view) {
		return view.loadRunnable;
	}

	/** Loads the current page on a worker thread and shows it on the main thread. */
	private final class PageLoader implements Runnable {
		public void run() {
			loading = true;
			try {
				mainHandler.post(new PageShower(Api.loadList(activity, requestItem, "", currentPage, 50,
						requestItem.actionParam), null));
			} catch (Exception e) {
				mainHandler.post(new PageShower(null, e.getMessage()));
			}
		}
	}

	private final class PageShower implements Runnable {
		private ListInfo info;
		private String error;

		PageShower(ListInfo info, String error) {
			this.info = info;
			this.error = error;
		}

		public void run() {
			if (info != null) {
				showPage(info);
			} else {
				showError(error);
			}
		}
	}
}
