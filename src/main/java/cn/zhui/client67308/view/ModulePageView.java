package cn.zhui.client67308.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.Callback;
import unnamed.CloseListener;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageRetryListener;
import unnamed.ModulePageTask;

/**
 * A module page: its HTML in a web view, on the page's background. A page opened from an action
 * has a refresh button; a failed load shows the message with a retry button; and the page
 * reloads when a screen opened from it closes.
 */
public class ModulePageView extends LinearLayout implements View.OnClickListener {
	private Activity activity;
	private ActionItem item;
	private TextView refreshButton;
	private TextView message;
	private WebView webView;
	private Callback refreshCallback = new ModulePageRefreshListener(this);
	private CloseListener retryListener = new ModulePageRetryListener(this);

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		refreshButton = button(context, R.string.refresh);
		refreshButton.setOnClickListener(this);
		message = button(context, R.string.retry);
		message.setOnClickListener(this);
		webView = new WebView(context);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(refreshButton);
		addView(message);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		message.setVisibility(GONE);
	}

	private static TextView button(Context context, int text) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(0xFFFFFFFF);
		button.setBackgroundColor(0xFF1565C0);
		button.setPadding(24, 16, 24, 16);
		return button;
	}

	public void showPage(Activity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		message.setVisibility(GONE);
		refreshButton.setVisibility(item.apiUrl.equals("") ? GONE : VISIBLE);
		if (page.backgroundColor != 0) {
			setBackgroundColor(page.backgroundColor);
		}
		webView.loadDataWithBaseURL(Api.getBaseUrl(activity, ""), page.html, "text/html",
				"utf-8", null);
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).closeListener = new ModulePageReloadListener(this);
			BaseActivity.hideStatus((BaseActivity) activity);
		}
	}

	/** Shows why the page could not load, with the retry button. */
	public static void showError(ModulePageView view, String text) {
		view.message.setText(text + " " + view.getResources().getString(R.string.retry));
		view.message.setVisibility(VISIBLE);
	}

	/** Runs the callback of a tapped button: refresh or retry. */
	public void onClick(View button) {
		if (button == refreshButton) {
			refreshCallback.call();
		} else {
			retryListener.onClose();
		}
	}

	public static Activity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ActionItem getItem(ModulePageView view) {
		return view.item;
	}

	/** Loads the page again while the current one stays shown. */
	public static void refresh(ModulePageView view) {
		new ModulePageTask(view).execute();
	}

	/** Clears the page, then loads it again. */
	public static void reload(ModulePageView view) {
		view.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		new ModulePageTask(view).execute();
	}
}
