package cn.zhui.client67308;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import unnamed.ActionItem;
import unnamed.FadeOutRunnable;
import unnamed.HtmlPage;
import unnamed.HtmlPageTask;

import java.util.concurrent.CountDownLatch;

/**
 * HTML mode: a whole-screen web page with floating back and hide buttons (and a show button when
 * they are hidden). Its start image shows while the page loads, then fades; with link mode 0 a tap
 * on it opens its link. Back goes through the page's history; at its start it asks to leave.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
	private static CountDownLatch latch = new CountDownLatch(1);
	public Handler handler;
	public WebView webView;
	/** The page: its address, start image, links and button settings. */
	public HtmlPage pageInfo;
	private View backButton;
	private View hideButton;
	private View showButton;
	private ImageView splashView;
	private Runnable hideRunnable = new FadeOutRunnable(this);
	private ValueCallback uploadCallback;
	private boolean imageLoaded;
	/** The state of a drag of a floating button. */
	private int touchY;
	private boolean dragged;
	private boolean touching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		handler = new Handler();
		latch = new CountDownLatch(1);
		webView = (WebView) findViewById(R.id.html_web);
		webView.getSettings().setJavaScriptEnabled(true);
		backButton = findViewById(R.id.html_back);
		hideButton = findViewById(R.id.html_hide);
		showButton = findViewById(R.id.html_show);
		splashView = (ImageView) findViewById(R.id.html_splash);
		new HtmlPageTask(this, (ActionItem) getIntent().getSerializableExtra("ActionItem")).execute();
	}

	/** The chosen file goes to the page's file input. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	/** The back button of a page that failed to load: the screen closes. */
	public void onClick(View view) {
		finish();
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static View getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static View getHideButton(HtmlModeActivity activity) {
		return activity.hideButton;
	}

	public static View getShowButton(HtmlModeActivity activity) {
		return activity.showButton;
	}

	public static ImageView getSplashView(HtmlModeActivity activity) {
		return activity.splashView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	/** How far down the floating buttons may be dragged. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_root).getHeight();
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static void setImageLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.imageLoaded = loaded;
	}

	public static int getTouchY(HtmlModeActivity activity) {
		return activity.touchY;
	}

	public static void setTouchY(HtmlModeActivity activity, int y) {
		activity.touchY = y;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static void setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}
}
