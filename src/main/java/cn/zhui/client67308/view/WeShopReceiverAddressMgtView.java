/*
 * Shows an add button above a list of addresses. reload runs a ReceiverListLoader on a new thread,
 * and ReceiverListInitializer puts the current ReceiverListResult on the list on the main thread,
 * posted through the handler or through runOnUiThread. A ReceiverListRefreshHandler is registered
 * for activity results. The helpers reach the button, list, dialog and result through the static
 * getters and setters.
 */
package cn.zhui.client67308.view;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverListInitializer;
import unnamed.ReceiverListLoader;
import unnamed.ReceiverListRefreshHandler;
import unnamed.ReceiverListResult;

/**
 * The user's delivery addresses: choose one (the screen closes with it, result 10002), edit one,
 * or add one; a saved form reloads the list.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private TextView addButton;
	private ListView listView;
	private Dialog loadingDialog;
	/**
	 * Starts as an empty result, not null, so getListResult returns an object even before the
	 * first load replaces it.
	 */
	private ReceiverListResult listResult = new ReceiverListResult();

	public WeShopReceiverAddressMgtView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.setHeader(activity.getString(R.string.string110), null);
		loadingDialog = LoadingDialog.create(activity);
		addButton = new TextView(activity);
		addButton.setText(R.string.receiver_add);
		addButton.setPadding(24, 24, 24, 24);
		addButton.setTextColor(0xFF1565C0);
		addView(addButton);
		listView = new ListView(activity);
		addView(listView);
		// Posted rather than run directly, so the initializer runs on the main thread after the
		// constructor, usually with the empty result unless the load has finished.
		activity.handler.post(new ReceiverListInitializer(this));
		activity.addActivityResultListener(new ReceiverListRefreshHandler(this));
		reload(this);
	}

	/** Loads the list, on a thread of its own. */
	public static void reload(WeShopReceiverAddressMgtView view) {
		// Each call starts its own thread, so two quick reloads run at the same time.
		new Thread(new ReceiverListLoader(view)).start();
	}

	/** The list shows the loaded addresses; from any thread. */
	public static void refreshAdapter(WeShopReceiverAddressMgtView view) {
		// runOnUiThread runs at once when already on the main thread, and queues the work
		// otherwise.
		view.activity.runOnUiThread(new ReceiverListInitializer(view));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static TextView getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	public static Dialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}

	public static ReceiverListResult getListResult(WeShopReceiverAddressMgtView view) {
		return view.listResult;
	}

	public static void setListResult(WeShopReceiverAddressMgtView view, ReceiverListResult result) {
		view.listResult = result;
	}
}
