package cn.zhui.client67308.view;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.BackClickListener;
import unnamed.DownloadStartListener;
import unnamed.FileChooserResultListener;
import unnamed.InnerChromeClient;
import unnamed.InnerPageClient;
import unnamed.InnerWebDragTouchListener;
import unnamed.InnerWebToolbarTouchListener;
import unnamed.InnerWebTouchListener;
import unnamed.ReloadClickListener;
import unnamed.WebForwardClickListener;

import java.util.ArrayList;

/**
 * The in-app browser: the action's page (its apiUrl) with floating back and tools buttons that can
 * be dragged; the tools button swaps them for the toolbar (back, forward, reload). With toolbar
 * mode 1 the toolbar stays.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	/** Forward steps kept beside the web view's own. */
	public ArrayList forwardHistory = new ArrayList();
	public ImageView forward;
	public View toolbar;
	public View menu;
	public View goback;
	/** The page's file input waits for the pick here. */
	public ValueCallback<Uri> uploadCallback;
	/** The state of a drag of a floating button. */
	public int touchY;
	public boolean touching;
	public boolean dragged;
	public int screenHeight;
	/** Where a touch on the page went down and moved to. */
	public float downX;
	public float moveX;
	/** The screen's own title, given back by TitleCallback. */
	public String originalTitle;

	public InnerWebView(BaseActivity context, ActionItem item) {
		super(context);
		this.context = context;
		inflate(context, R.layout.inner_web_view, this);
		webView = (WebView) findViewById(R.id.inner_web);
		toolbar = findViewById(R.id.inner_toolbar);
		forward = (ImageView) findViewById(R.id.inner_forward);
		menu = findViewById(R.id.inner_menu);
		goback = findViewById(R.id.inner_goback);
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		originalTitle = item.title;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerPageClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, null));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new InnerWebTouchListener(this, item));
		findViewById(R.id.inner_back).setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new ReloadClickListener(this));
		goback.setOnTouchListener(new InnerWebDragTouchListener(this));
		menu.setOnTouchListener(new InnerWebToolbarTouchListener(this, item));
		if (item.toolbarMode == 1) {
			toolbar.setVisibility(VISIBLE);
			menu.setVisibility(GONE);
			goback.setVisibility(GONE);
		}
		context.addActivityResultListener(new FileChooserResultListener(this));
		context.setHeader(item.title, null);
		webView.loadUrl(item.apiUrl.startsWith("http") ? item.apiUrl
				: Api.getBaseUrl(context, "") + item.apiUrl);
	}
}
