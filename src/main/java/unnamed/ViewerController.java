package unnamed;

import android.view.View;
import android.webkit.WebView;

/** The image viewer's controls: shown on a touch, gone again after 3 s; retry loads the image. */
public final class ViewerController implements Runnable {
	private WebView web;
	private View controls;
	private String url;

	public ViewerController(WebView web, View controls, String url) {
		this.web = web;
		this.controls = controls;
		this.url = url;
	}

	public void show() {
		controls.setVisibility(View.VISIBLE);
		controls.removeCallbacks(this);
		controls.postDelayed(this, 3000);
	}

	/** Loads the image again. */
	public void retry() {
		web.loadUrl(url);
		show();
	}

	/** The controls go. */
	public void run() {
		controls.setVisibility(View.GONE);
	}
}
