/*
 * Shows one conversation as a message list above an input bar, both built in code. The constructor
 * starts loadRunnable on a background thread. The paging state lives here and is read and written
 * by helper classes through the static getters and setters: current page from 1, page count,
 * total, the volatile loading flag, the latest and earliest times and the last
 * MessageHistoryResult. showHistory hands the display step to the main thread through the
 * activity's handler. The scroll listener, the sender, and the key and close callbacks are each
 * given this view and act on it through the same statics.
 */
package cn.zhui.client67308.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.ActivityCallback;
import unnamed.ActivityResultCallback;
import unnamed.EmptyClickListener;
import unnamed.LoadHistoryRunnable;
import unnamed.MessageAdapter;
import unnamed.MessageDialogDismissListener;
import unnamed.MessageHistoryResult;
import unnamed.MessageListScrollListener;
import unnamed.MessageListUpdateRunnable;
import unnamed.MessageSender;
import unnamed.ResultCallback;
import unnamed.ResultCloseCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * A conversation with one user (the action's parameters, "&toUID=<id>"): its messages, the latest
 * at the bottom, ten at a time, earlier ones as the list is scrolled to the top, and a bar to send
 * one. Back and close leave with result 60235.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements View.OnClickListener {
	public MessageAdapter adapter;
	private BaseActivity activity;
	/**
	 * Created with the view, so getInfo never returns null.
	 */
	private Info info = new Info();
	private ListView listView;
	private InputBar inputBar;
	/**
	 * The messages loaded so far; getMessageList hands out this same list object, not a copy.
	 */
	private ArrayList messageList = new ArrayList();
	private MessageHistoryResult historyResult;
	/**
	 * Volatile because the load thread and the main thread both use it: a write by one is visible
	 * to the other.
	 */
	private volatile boolean loading;
	/**
	 * Starts at 1 and only grows, through nextPage.
	 */
	private int currentPage = 1;
	private int pageCount;
	private int totalCount;
	private String latestTime;
	private String earliestTime;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * A single Runnable object: the constructor's thread runs it, and getLoadRunnable hands the
	 * same one out for later runs.
	 */
	private Runnable loadRunnable = new LoadHistoryRunnable(this);
	/**
	 * resultCallback receives key codes from dispatchKeyEvent; closeCallback is called by the
	 * close button.
	 */
	private ActivityCallback resultCallback = new ActivityResultCallback(this);
	private ResultCallback closeCallback = new ResultCloseCallback(this);

	/** The conversation, as the query that names it. */
	public static final class Info {
		public String query;
	}

	/** The text to send and the button that sends it. */
	public static final class InputBar extends LinearLayout {
		private EditText edit;

		/**
		 * The edit gets width 0 and weight 1, so it fills whatever width the send button leaves.
		 */
		InputBar(Context context, View.OnClickListener sender) {
			super(context);
			edit = new EditText(context);
			edit.setHint(R.string.message_hint);
			addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button send = new Button(context);
			send.setText(R.string.message_send);
			send.setOnClickListener(sender);
			addView(send);
		}

		public String getMessage() {
			return edit.getText().toString();
		}

		public void setMessage(String message) {
			edit.setText(message);
		}
	}

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		// "^&" removes at most one leading ampersand, so "&toUID=42" becomes "toUID=42"; a
		// parameter without one is kept as it is.
		info.query = item.actionParam.replaceFirst("^&", "");
		setOrientation(VERTICAL);
		// Clicks on the view's own background go to an EmptyClickListener built on it.
		setOnClickListener(new EmptyClickListener(this));
		// Focusable in touch mode and focused, so the view can receive the key events handled in
		// dispatchKeyEvent.
		setFocusableInTouchMode(true);
		requestFocus();
		TextView close = new TextView(activity);
		close.setText(R.string.message_close);
		close.setPadding(24, 16, 24, 16);
		close.setTextColor(0xFFFFFFFF);
		close.setOnClickListener(this);
		// The close text is white and goes into the activity's header as its extra view.
		activity.setHeader(activity.getString(R.string.message_history_title), close);
		listView = new ListView(activity);
		listView.setOnScrollListener(new MessageListScrollListener(this));
		// Height 0 with weight 1: the list takes all the height the input bar leaves, which keeps
		// the bar at the bottom.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		inputBar = new InputBar(activity, new MessageSender(this));
		addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The first page starts loading here, on a new thread, while the view is being built.
		new Thread(loadRunnable).start();
	}

	/** The close button: the conversation is done, and the screen closes. */
	public void onClick(View view) {
		// The close callback runs before finish, while the activity is still open.
		closeCallback.onDone();
		activity.finish();
	}

	/** Each key that is let go reaches the result callback, which answers the back key. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_UP passes, so a key reaches the callback once rather than twice, for down
		// and up; super still gets every event.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			resultCallback.onResult(event.getKeyCode());
		}
		return super.dispatchKeyEvent(event);
	}

	/** Shows the message in a dialog. */
	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity,
			String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_ok,
				new MessageDialogDismissListener(view)).show();
	}

	/** The loaded page goes on screen, on the main thread. */
	public static void showHistory(WeShopMessageHistroyListView view) {
		// Callable from the load thread, since the list update itself runs later through the
		// activity's handler.
		view.activity.handler.post(new MessageListUpdateRunnable(view));
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.activity.handler;
	}

	public static Info getInfo(WeShopMessageHistroyListView view) {
		return view.info;
	}

	public static InputBar getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	public static ListView getMessageListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static ArrayList getMessageList(WeShopMessageHistroyListView view) {
		return view.messageList;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView view) {
		return view.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView view, MessageHistoryResult result) {
		view.historyResult = result;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	/** The next page, of earlier messages, is the one to load. */
	public static void nextPage(WeShopMessageHistroyListView view) {
		// No upper bound is checked here; comparing with getPageCount is up to the caller.
		view.currentPage++;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/**
	 * Written here, but nothing in this class reads totalCount.
	 */
	public static void setTotalCount(WeShopMessageHistroyListView view, int totalCount) {
		view.totalCount = totalCount;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	public static String getLatestTime(WeShopMessageHistroyListView view) {
		return view.latestTime;
	}

	public static void setLatestTime(WeShopMessageHistroyListView view, String time) {
		view.latestTime = time;
	}

	public static String getEarliestTime(WeShopMessageHistroyListView view) {
		return view.earliestTime;
	}

	public static void setEarliestTime(WeShopMessageHistroyListView view, String time) {
		view.earliestTime = time;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}
}
