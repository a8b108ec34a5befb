package cn.zhui.client67308.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.ImgTxtRefreshTask;
import unnamed.ListInfo;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

import java.util.ArrayList;

/**
 * A text list of categories (the list header's actions) beside a grid of photos. Choosing a
 * category loads its photos; tapping a photo loads the photos under it.
 */
public class CListGridImgTxtView extends LinearLayout {
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem requestItem;
	private ListInfo listInfo;
	private ArrayList photos = new ArrayList();
	private TextListAdapter textAdapter;
	private ListView textList;
	private GridView gridView;
	private int cellSize;
	private int page = 1;
	/** The photo whose photos are shown; 0 for the top. */
	private Request request = new Request();
	private boolean reset;
	private LoadingDialog progressDialog;
	private Runnable loader = new PhotoLoader();
	private ActionItem selectedAction;
	private int selectedIndex = -1;

	/** What the next load asks for, besides the page and the category. */
	public static final class Request {
		public long itemId;
	}

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		inflate(context, R.layout.clist_img_txt_view, this);
		textList = (ListView) findViewById(R.id.imgtxt_categories);
		gridView = (GridView) findViewById(R.id.imgtxt_grid);
		// The categories take a third of the width, and the grid two cells.
		cellSize = getResources().getDisplayMetrics().widthPixels / 3;
	}

	/** Shows the header's actions as categories and the first page's photos. */
	public void setData(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		requestItem = item;
		listInfo = info;
		progressDialog = LoadingDialog.create(activity);
		textAdapter = new TextListAdapter(this, info.header.actions);
		textList.setAdapter(textAdapter);
		new ImgTxtRefreshTask(this).run();
	}

	/** Loads page 1 of the chosen category, from the top. */
	public static void reload(CListGridImgTxtView view) {
		view.page = 1;
		view.request.itemId = 0;
		view.reset = true;
		view.textAdapter.notifyDataSetChanged();
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ListInfo getListInfo(CListGridImgTxtView view) {
		return view.listInfo;
	}

	public static ArrayList getPhotos(CListGridImgTxtView view) {
		return view.photos;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridImgTxtView view) {
		return view.cellSize;
	}

	public static void setPage(CListGridImgTxtView view, int page) {
		view.page = page;
	}

	public static Request getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static boolean isReset(CListGridImgTxtView view) {
		return view.reset;
	}

	public static void setReset(CListGridImgTxtView view, boolean reset) {
		view.reset = reset;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(CListGridImgTxtView view) {
		return view.loader;
	}

	public static void setSelectedAction(CListGridImgTxtView view, ActionItem action) {
		view.selectedAction = action;
		view.selectedIndex = -1;
		for (int i = 0; i < view.listInfo.header.actions.size(); i++) {
			if (((ActionItem) view.listInfo.header.actions.get(i)).actionParam.equals(action.actionParam)) {
				view.selectedIndex = i;
			}
		}
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	/**
	 * Loads the page on a worker thread, with the chosen category's parameters and the photo id as
	 * "ItemID", then shows the photos on the main thread.
	 */
	private final class PhotoLoader implements Runnable {
		public void run() {
			try {
				ListInfo info = Api.loadList(activity, requestItem, "", page, 50, requestItem.actionParam
						+ (selectedAction != null ? "&" + selectedAction.actionParam : "")
						+ "&ItemID=" + request.itemId);
				if (info.status.success) {
					listInfo = info;
					mainHandler.post(new ImgTxtRefreshTask(CListGridImgTxtView.this));
					return;
				}
				progressDialog.dismiss();
				ActionHandler.showError(activity, info.status.message, info.status);
			} catch (Exception e) {
				progressDialog.dismiss();
				ActionHandler.showError(activity, e.getMessage(), null);
			}
		}
	}
}
