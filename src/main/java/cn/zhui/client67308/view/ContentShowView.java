package cn.zhui.client67308.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.Api;
import unnamed.CloseMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDragTouchListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentLoadRunnable;
import unnamed.ContentShareClickListener;
import unnamed.ContentToolbarTouchListener;
import unnamed.RefreshClickListener;
import unnamed.ShareItem;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeListener;

import java.util.ArrayList;

/**
 * The content reader: the server's content (the action's sourceId), shown with or without its
 * pictures and in night mode or not (prefs "htmlshow"). Forward goes to the next content, the
 * floating back button to the one before, or closes. Share offers the shown one to the share
 * targets. A touch on the page brings back the floating buttons.
 */
public class ContentShowView extends RelativeLayout implements ActivityResultListener, View.OnTouchListener {
	public BaseActivity context;
	/** The action the reader was opened with. */
	public ActionItem item;
	public WebView webView;
	public View toolbar;
	public View menu;
	public View goback;
	/** The ids of the contents read, the shown one last. */
	public ArrayList history = new ArrayList();
	/** The page of the shown content. */
	public int currentPage = 1;
	/** Loads currentPage of the shown content, then shows it. */
	public Runnable loadContent = new ContentLoadRunnable(this);
	/** The id of the content after the shown one; "" for none. */
	public String nextId = "";
	public ValueCallback<Uri> uploadCallback;
	/** The state of a drag of a floating button. */
	public int touchY;
	public boolean touching;
	public boolean dragged;
	public int screenHeight;

	public ContentShowView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		this.item = item;
		inflate(context, R.layout.inner_web_view, this);
		webView = (WebView) findViewById(R.id.inner_web);
		toolbar = findViewById(R.id.inner_toolbar);
		menu = findViewById(R.id.inner_menu);
		goback = findViewById(R.id.inner_goback);
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, null));
		webView.setOnTouchListener(this);
		findViewById(R.id.inner_back).setVisibility(GONE);
		findViewById(R.id.inner_forward).setOnClickListener(new ContentForwardClickListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.inner_share).setVisibility(VISIBLE);
		goback.setOnTouchListener(new ContentDragTouchListener(this));
		menu.setOnTouchListener(new ContentToolbarTouchListener(this, item));
		if (item.toolbarMode == 1) {
			toolbar.setVisibility(VISIBLE);
			menu.setVisibility(GONE);
			goback.setVisibility(GONE);
		}
		context.addActivityResultListener(this);
		context.setHeader(item.title, null);
		history.add(item.sourceId);
		new Thread(loadContent).start();
	}

	/** The id of the shown content. */
	public String currentId() {
		return (String) history.get(history.size() - 1);
	}

	/** Shows the loaded content with the reader's picture and night settings. */
	public void show(String title, String html, String next) {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		String style = (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "")
				+ (prefs.getBoolean("NightMode", false) ? "body{background:#222;color:#ccc}" : "");
		nextId = next;
		ActionItem shown = new ActionItem();
		shown.actionType = item.actionType;
		shown.sourceId = currentId();
		shown.title = title;
		findViewById(R.id.inner_share).setOnClickListener(
				new ContentShareClickListener(this, shown, new ShareItem(title)));
		context.setHeader(title, null);
		webView.loadDataWithBaseURL(Api.getBaseUrl(context, ""), "<style>" + style + "</style>"
				+ html, "text/html", "utf-8", null);
	}

	public void back() {
		history.remove(history.size() - 1);
		refresh();
	}

	/** Goes on to the next content, if there is one. */
	public void forward() {
		if (!nextId.equals("")) {
			history.add(nextId);
			refresh();
		}
	}

	public void refresh() {
		currentPage = 1;
		new Thread(loadContent).start();
	}

	/** The options menu: pictures on or off, night mode, close. */
	public void addMenu(Menu options) {
		SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		options.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.show_picture : R.string.hide_picture)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		options.add(prefs.getBoolean("NightMode", false) ? R.string.night : R.string.light)
				.setOnMenuItemClickListener(new ToggleNightModeListener(this));
		options.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** A touch on the page swaps the toolbar for the floating buttons, unless toolbar mode is 1. */
	public boolean onTouch(View v, MotionEvent event) {
		if (item.toolbarMode != 1) {
			toolbar.setVisibility(GONE);
			menu.setVisibility(VISIBLE);
			goback.setVisibility(VISIBLE);
		}
		return false;
	}

	/** The file picked for the page's file input goes to it. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null
					: data.getData());
			uploadCallback = null;
		}
	}
}
