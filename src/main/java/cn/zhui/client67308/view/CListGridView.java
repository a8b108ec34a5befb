/*
 * Builds a vertical layout of two header text lines above a three-column GridView, and holds the
 * state that paging and binding helpers share. setData stores the activity, request item, request
 * parameters and list info, creates the loading dialog, installs a close callback on the activity,
 * then posts the first bind through refreshList. The page number, the loading, reset and pending
 * flags, the last first-visible position and the section and photo lists are reached only through
 * the static accessors, which take the view as an argument. setData has to run before
 * showResultDialog or the page-count accessor, because the progress dialog and list info stay null
 * until then.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.CloseCallback;
import unnamed.GridDialogClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.ItemSelectionListener;
import unnamed.ListHeader;
import unnamed.ListInfo;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NoopTouchListener;
import unnamed.ListLoadedCallback;

import java.util.ArrayList;

/**
 * The grid list: a header, then the loaded pages in three columns: sections as image cells, or
 * photos with their titles. The next page loads when the grid is scrolled to its end.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Sets both the grid's column count and the divisor for cellSize, so changing it changes the
	 * cell width too.
	 */
	private static final int COLUMNS = 3;
	private BaseActivity activity;
	private ActionItem requestItem;
	private String requestParams;
	private ListInfo listInfo;
	/**
	 * The getters return these lists themselves rather than copies, so any filling done through
	 * getSections or getPhotos changes what the view holds.
	 */
	private ArrayList sections = new ArrayList();
	private ArrayList photos = new ArrayList();
	private TextView headerTitle;
	private TextView headerText;
	private GridView gridView;
	private int cellSize;
	/**
	 * Pages are numbered from 1; nextPage increments this value and does not check it against the
	 * page count.
	 */
	private int page = 1;
	/**
	 * Holds -1 until setLastFirstVisible stores a grid position.
	 */
	private int lastFirstVisible = -1;
	private LoadingDialog progressDialog;
	/**
	 * A single loader instance serves every page; callers get it through getLoader.
	 */
	private Runnable loader = new GridLoadTask(this);
	/**
	 * Bound to the main looper, so refreshList can be called from a background thread and the bind
	 * still runs on the UI thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Run by handleClose whenever a screen opened from the grid closes.
	 */
	private Callback listLoadedCallback = new ListLoadedCallback(this);
	/**
	 * The three flags are read and written only through the static accessors below.
	 */
	private boolean loading;
	private boolean reset;
	private boolean loadPending;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		headerTitle = text(context, 18, 0xFF222222);
		headerText = text(context, 14, 0xFF666666);
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setBackgroundColor(getResources().getColor(R.color.gray_bar_color));
		// The scroll listener receives the view itself, which gives it access to the page and flag
		// accessors.
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
		gridView.setOnTouchListener(new NoopTouchListener(this));
		addView(headerTitle);
		addView(headerText);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Integer division of the screen width; a 1080 px wide screen gives 360 px cells, and 1081
		// px also gives 360 with one pixel left over.
		cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
	}

	private static TextView text(Context context, int size, int color) {
		TextView text = new TextView(context);
		text.setTextSize(size);
		text.setTextColor(color);
		// Padding is in raw pixels, not dp.
		text.setPadding(12, 4, 12, 4);
		return text;
	}

	/**
	 * Shows the list's first page. When a screen opened from the grid closes, the activity is told
	 * about the list again.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListInfo info) {
		// The assignments come before refreshList so the posted bind can read the request and list
		// info.
		this.activity = activity;
		requestItem = item;
		requestParams = item.actionParam;
		listInfo = info;
		// The dialog is created here, so showResultDialog would find it null if called before
		// setData.
		progressDialog = LoadingDialog.create(activity);
		// Replaces any close listener the activity already had.
		activity.closeListener = new CloseCallback(this);
		refreshList(this);
	}

	public void initHeader(ListHeader header) {
		updateHeader(this, header);
	}

	/**
	 * Static so the helper classes can update the header given only the view.
	 */
	public static void updateHeader(CListGridView view, ListHeader header) {
		view.headerTitle.setText(header.title);
		view.headerText.setText(header.description);
	}

	/**
	 * Shows a reply that was not a success: the actions the server suggests, then a retry of the
	 * page unless the server disabled it.
	 */
	public void showResultDialog(BaseActivity activity, LoadResult result) {
		// Dismisses the dialog and clears loading before the dialog opens, so isLoading reports
		// false while the user chooses.
		progressDialog.dismiss();
		loading = false;
		int count = result.actions.size();
		// With 2 actions and retry allowed the array has 3 entries and the retry label goes at
		// index 2; with retry disabled it has 2.
		CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
		for (int i = 0; i < count; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled) {
			items[count] = activity.getString(R.string.retry);
		}
		// The listener gets the same items array, in which the retry label, when present, is the
		// last entry at index count.
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new GridDialogClickListener(this, result, activity, items)).show();
	}

	/** Binds the loaded page on the main thread. */
	public static void refreshList(CListGridView view) {
		// Posts even when called on the main thread, so the bind always runs after the current
		// call returns.
		view.uiHandler.post(new GridRefreshTask(view));
	}

	public static void nextPage(CListGridView view) {
		view.page++;
	}

	/** A screen opened from the grid has closed: the activity is told about the list again. */
	public static void handleClose(CListGridView view) {
		view.listLoadedCallback.call();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ListInfo getListInfo(CListGridView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListGridView view, ListInfo info) {
		view.listInfo = info;
	}

	public static ArrayList getSections(CListGridView view) {
		return view.sections;
	}

	public static ArrayList getPhotos(CListGridView view) {
		return view.photos;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	/**
	 * Reads listInfo directly, so it needs setData or setListInfo to have run first.
	 */
	public static int getPageCount(CListGridView view) {
		return view.listInfo.pageCount;
	}

	public static int getLastFirstVisible(CListGridView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView view, int first) {
		view.lastFirstVisible = first;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(CListGridView view) {
		return view.loader;
	}

	public static Handler getUiHandler(CListGridView view) {
		return view.uiHandler;
	}

	public static ActionItem getRequestItem(CListGridView view) {
		return view.requestItem;
	}

	public static String getRequestParams(CListGridView view) {
		return view.requestParams;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReset(CListGridView view) {
		return view.reset;
	}

	public static void setReset(CListGridView view, boolean reset) {
		view.reset = reset;
	}

	public static void setLoadPending(CListGridView view, boolean pending) {
		view.loadPending = pending;
	}
}
