/*
 * Builds the screen that confirms receipt of an order from its layout. The order is kept as the
 * query "OrderID=" plus the action's sourceId. The text watcher, the picture pick button, the
 * submit button and the picked-pictures result handler all get this view, and they reach its
 * lists, adapter and views through static accessors. getCovers scans the public DCIM and Pictures
 * folders. isInputValid accepts a trimmed text of at most 140 characters, and allows an empty text
 * only when picItems is not empty.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener;
import unnamed.EvaluationTextWatcher;
import unnamed.PicAdapter;
import unnamed.PicEntry;
import unnamed.PicPickClickListener;
import unnamed.PickedPicsResultHandler;
import unnamed.SubmitClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirms the receipt of an order (the action's sourceId) with a text of up to 140 characters and
 * pictures picked from the device's albums, each uploaded at once.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * For example, a sourceId of "5012" gives "OrderID=5012".
	 */
	private String orderParams;
	/**
	 * Every view starts with one entry here. setSelectedPics replaces the whole list object, not
	 * its contents.
	 */
	private ArrayList selectedPics = new ArrayList();
	private PicAdapter picAdapter;
	/**
	 * isInputValid reads this list to decide whether an empty text may still be submitted.
	 */
	private List picItems = new ArrayList();

	public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		orderParams = "OrderID=" + item.sourceId;
		setOrientation(VERTICAL);
		setPadding(24, 24, 24, 24);
		inflate(activity, R.layout.weshop_evaluation, this);
		activity.setHeader(activity.getString(R.string.eval_title), null);
		selectedPics.add(new PicEntry(3, ""));
		getInput(this).addTextChangedListener(new EvaluationTextWatcher(this));
		findViewById(R.id.eval_pick).setOnClickListener(new PicPickClickListener(this));
		findViewById(R.id.eval_submit).setOnClickListener(new SubmitClickListener(this));
		// Results of the picker screens opened from here reach PickedPicsResultHandler through the
		// activity.
		activity.addActivityResultListener(new PickedPicsResultHandler(this));
	}

	/** The device's picture albums (folders) that hold pictures. */
	public static List getCovers(WeShopEvaluationView view) {
		List covers = new ArrayList();
		// Only these two public folders are scanned, DCIM first, so covers is in that order and
		// holds at most two paths.
		for (String name : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES }) {
			File folder = Environment.getExternalStoragePublicDirectory(name);
			// A folder is kept only when PicPickerView.pictures finds pictures in it.
			if (!PicPickerView.pictures(folder).isEmpty()) {
				covers.add(folder.getPath());
			}
		}
		return covers;
	}

	/** The text, with pictures or not, is at most 140 characters; without pictures it is needed. */
	public static boolean isInputValid(WeShopEvaluationView view) {
		// The text is trimmed before it is counted, so "  ok  " counts as 2. A count of 141 always
		// fails; a count of 0 passes only when at least one picture is in picItems.
		int length = getInput(view).getText().toString().trim().length();
		return length <= 140 && (length > 0 || !view.picItems.isEmpty());
	}

	/** Shows the message in a dialog. */
	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_ok,
				new DismissDialogListener(view)).show();
	}

	/** The picture's file: a source is its path. */
	public static String resolvePath(WeShopEvaluationView view, String source) {
		// The source is returned unchanged.
		return source;
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Context getHostContext(WeShopEvaluationView view) {
		return view.activity;
	}

	public static TextView getCountText(WeShopEvaluationView view) {
		// These view getters look the view up with findViewById on each call.
		return (TextView) view.findViewById(R.id.eval_count);
	}

	public static EditText getInput(WeShopEvaluationView view) {
		return (EditText) view.findViewById(R.id.eval_input);
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		// The input method service is fetched from the activity on each call.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	public static View getEmptyView(WeShopEvaluationView view) {
		return view.findViewById(R.id.eval_empty);
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return (GridView) view.findViewById(R.id.eval_grid);
	}

	public static View getPicContainer(WeShopEvaluationView view) {
		return view.findViewById(R.id.eval_pic_container);
	}

	public static PicAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, PicAdapter adapter) {
		view.picAdapter = adapter;
	}

	/** The uploaded pictures (PicItem). */
	public static List getPicItems(WeShopEvaluationView view) {
		return view.picItems;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.activity.handler;
	}

	/** The order, as the query that names it. */
	public static String getOrderParams(WeShopEvaluationView view) {
		return view.orderParams;
	}
}
