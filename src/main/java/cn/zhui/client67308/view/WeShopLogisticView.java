/*
 * Builds the delivery screen in code: a row of package buttons, a text line for the wait, and a
 * list fed by a LogisticAdapter. The action's actionParam is split at commas into one ActionItem
 * per package number, those become buttons, and the first is clicked at once from the constructor.
 * What a click does lies in ListToggleClickListener, which is given the whole list and its own
 * item. Outside code reaches the dialog, date format, adapter, wait text and handler through the
 * static getters, and keeps the last year, month and day here through their setters.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.ListToggleClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The delivery of an order: its packages (the action's parameters, numbers by commas) to choose
 * from, then the chosen one's steps under their days, and how long it has been on the way.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LinearLayout options;
	private TextView waitText;
	private LogisticAdapter adapter;
	private Dialog progressDialog;
	/**
	 * One formatter per view: four-digit year, two-digit month and day, then 24-hour time to the
	 * second.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These start at 0 and change only through setLastYear, setLastMonth and setLastDay; nothing
	 * in this class reads them.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.setHeader(activity.getString(R.string.logistic_title), null);
		progressDialog = LoadingDialog.create(activity);
		options = new LinearLayout(activity);
		addView(options);
		waitText = new TextView(activity);
		waitText.setPadding(12, 12, 12, 12);
		addView(waitText);
		ListView list = new ListView(activity);
		// The adapter starts with an empty list; its rows are filled by code that reaches it
		// through getLogisticAdapter.
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		list.setAdapter(adapter);
		addView(list);
		List packages = new ArrayList();
		// For example "A1, B2" gives two options with orderNo and title "A1" and "B2", trim
		// dropping the space. An empty actionParam still gives one option with an empty number,
		// since split returns one empty string, while a trailing comma adds nothing because split
		// drops trailing empty pieces.
		for (String number : item.actionParam.split(",")) {
			ActionItem option = new ActionItem();
			option.orderNo = number.trim();
			option.title = number.trim();
			packages.add(option);
		}
		showOptions(packages, options);
		// The split always yields at least one option, so child 0 exists; the click runs as if the
		// user had chosen the first package.
		options.getChildAt(0).performClick();
	}

	/** One button a package; the chosen one stands out. */
	public void showOptions(List items, ViewGroup layout) {
		// Old buttons are removed first, so calling this again redraws the row instead of adding
		// to it.
		layout.removeAllViews();
		for (Object each : items) {
			ActionItem item = (ActionItem) each;
			TextView option = new TextView(activity);
			option.setText(item.title);
			option.setPadding(16, 12, 16, 12);
			// Selected: white text on green; otherwise blue text on a background of 0, which is
			// fully transparent.
			option.setTextColor(item.selected ? 0xFFFFFFFF : 0xFF1565C0);
			option.setBackgroundColor(item.selected ? 0xFF2E7D32 : 0);
			// Each listener holds the whole list as well as its own item.
			option.setOnClickListener(new ListToggleClickListener(this, items, item));
			layout.addView(option);
		}
	}

	/** Shows the message in a dialog. */
	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		// No title here; OK gets a DismissDialogClickListener built on this view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_ok,
				new DismissDialogClickListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static DateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static LogisticAdapter getLogisticAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static ViewGroup getOptionsLayout(WeShopLogisticView view) {
		return view.options;
	}

	public static Dialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		// Read from the activity at call time rather than stored when the view is built.
		return view.activity.handler;
	}

	public static TextView getWaitText(WeShopLogisticView view) {
		return view.waitText;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}
}
