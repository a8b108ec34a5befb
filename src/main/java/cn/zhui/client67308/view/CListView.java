/*
 * Inflates the clist_view layout and shows the header title, text and action buttons above a
 * ListView; the view is also that list's scroll listener. setData copies the display style and
 * list mode from the list info, registers a reload listener with the activity, and posts a
 * ListUpdateTask to the main handler. When scrolling reaches the last row, onScroll advances the
 * page, shows the loading row and runs the shared loader on a new thread. The loader and update
 * tasks read and change this view's state through the static accessors, and the loading and
 * loadPending flags keep a second load from starting while one is in progress.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ListReloadResultListener;
import unnamed.SectionListAdapter;
import unnamed.ListHeader;
import unnamed.ListInfo;
import unnamed.ListUpdateTask;
import unnamed.LoadResult;
import unnamed.LoadTask;

import java.util.ArrayList;

/**
 * The content list: a header with its actions, then the sections or photos of the loaded pages.
 * The next page loads when the list is scrolled to its end.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
	/** Handler on the main thread, for work that the loader posts. */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem requestItem;
	private String requestParams;
	private ListInfo listInfo;
	private ArrayList sections = new ArrayList();
	private ArrayList photos = new ArrayList();
	/**
	 * Stays null until setListAdapter is called.
	 */
	private SectionListAdapter listAdapter;
	private ActionListAdapter actionAdapter;
	/**
	 * Set by initHeader; setCurrentItem looks items up in this list, so it needs initHeader to
	 * have run first.
	 */
	private ArrayList headerItems;
	private ListView listView;
	private View loadingView;
	private TextView headerTitle;
	private TextView headerText;
	private LinearLayout headerActions;
	private int page = 1;
	private int displayStyle;
	private int listMode;
	/**
	 * -1 means no header action is selected; indexOf also yields -1 for an item that is not in
	 * headerItems.
	 */
	private int selectedPosition = -1;
	private ActionItem currentItem;
	/**
	 * The same runnable is reused for every page, and each run gets a new Thread.
	 */
	private Runnable loader = new LoadTask(this);
	private boolean reset;
	private boolean loading;
	private boolean loadPending;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Adds the inflated layout as children of this view, which is why findViewById on this
		// view finds the header and list views.
		inflate(context, R.layout.clist_view, this);
		headerTitle = (TextView) findViewById(R.id.list_title);
		headerText = (TextView) findViewById(R.id.list_text);
		headerActions = (LinearLayout) findViewById(R.id.list_actions);
		loadingView = findViewById(R.id.list_loading);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnScrollListener(this);
	}

	/** Shows the list's first page; the list reloads after a screen opened from it closes. */
	public void setData(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		requestItem = item;
		requestParams = item.actionParam;
		listInfo = info;
		// Copied once from the info given to setData; a later setListInfo does not change these
		// two values.
		displayStyle = info.displayStyle;
		listMode = info.listMode;
		// The listener is given the original action item, which it can use to reload the list
		// after a screen opened from it closes.
		activity.addActivityResultListener(new ListReloadResultListener(this, item));
		refreshList(this);
	}

	public void initHeader(ListHeader header) {
		headerItems = header.actions;
		// Needs the activity from setData, so initHeader must run after setData.
		actionAdapter = new ActionListAdapter(this, activity, headerItems);
		updateHeader(this, header);
	}

	public static void updateHeader(CListView view, ListHeader header) {
		view.headerTitle.setText(header.title);
		view.headerText.setText(header.description);
		// Clears the old buttons before the loop, so repeated calls replace them instead of adding
		// more: 3 actions always leave exactly 3 buttons.
		view.headerActions.removeAllViews();
		for (int i = 0; i < view.actionAdapter.getCount(); i++) {
			// Passing null as the convertView asks the adapter for a new button view on every
			// rebuild.
			view.headerActions.addView(view.actionAdapter.getView(i, null, view.headerActions));
		}
	}

	/** Shows a reply that was not a success. */
	public void showResultDialog(BaseActivity activity, LoadResult result) {
		// Shows only the server's message with a confirm button; this list offers no retry.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.load_fail)
				.setMessage(result.message).setPositiveButton(R.string.confirm, null).show();
	}

	/** Binds the loaded page on the main thread. */
	public static void refreshList(CListView view) {
		view.mainHandler.post(new ListUpdateTask(view));
	}

	/**
	 * Left empty; the listener interface requires it.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** At the end of the list, loads the next page if there is one. */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// With first 10, visible 5 and total 15, 15 >= 15 means the end is reached, and page 1
		// below pageCount 3 starts the load of page 2. The check total > 0 matters because an
		// empty list reports 0 + 0 >= 0.
		if (total > 0 && first + visible >= total && !loading && !loadPending && listInfo != null
				&& page < listInfo.pageCount) {
			// Set before the thread starts, because onScroll fires repeatedly during a fling and
			// the flag stops it from starting a second load; it is cleared only through
			// setLoadPending.
			loadPending = true;
			// Cleared so that isReset reports false for a load started by scrolling.
			reset = false;
			// Incremented before the loader starts, so the loader sees the new page when it calls
			// getPage.
			page++;
			loadingView.setVisibility(VISIBLE);
			new Thread(loader).start();
		}
	}

	public static void setCurrentItem(CListView view, ActionItem item) {
		view.currentItem = item;
		// indexOf matches with equals, and the result is stored before the header is rebuilt.
		view.selectedPosition = view.headerItems.indexOf(item);
		// Rebuilds the header from listInfo.header, so listInfo must be set before this is called.
		updateHeader(view, view.listInfo.header);
	}

	public static void openCurrentItem(CListView view, BaseActivity activity) {
		// Runs the item last passed to setCurrentItem; that item is null if setCurrentItem was
		// never called.
		ActionHandler.handle(activity, view.currentItem, null);
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ListInfo getListInfo(CListView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListView view, ListInfo info) {
		view.listInfo = info;
	}

	public static ArrayList getSections(CListView view) {
		return view.sections;
	}

	public static ArrayList getPhotos(CListView view) {
		return view.photos;
	}

	public static SectionListAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(CListView view, SectionListAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static View getLoadingView(CListView view) {
		return view.loadingView;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static ActionItem getRequestItem(CListView view) {
		return view.requestItem;
	}

	public static String getRequestParams(CListView view) {
		return view.requestParams;
	}

	public static int getDisplayStyle(CListView view) {
		return view.displayStyle;
	}

	public static int getListMode(CListView view) {
		return view.listMode;
	}

	public static int getSelectedPosition(CListView view) {
		return view.selectedPosition;
	}

	public static Runnable getLoader(CListView view) {
		return view.loader;
	}

	public static boolean isReset(CListView view) {
		return view.reset;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static void setLoadPending(CListView view, boolean pending) {
		view.loadPending = pending;
	}
}
