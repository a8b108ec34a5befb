/*
 * Shows one image in a zoomable web view, with a page client, a progress client and a touch
 * listener that each take this activity. The image's URL is worked out from "SourceID" the same
 * way the preview dialog does it, and is kept for getCurrentImage. That URL, the web view and the
 * controls panel go to a ViewerController, whose retry call starts the first load.
 */
package cn.zhui.client67308;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.CloseViewerClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.FocusTouchListener;
import unnamed.ImageViewerAdapter;
import unnamed.ProgressChromeClient;
import unnamed.RetryClickListener;
import unnamed.ViewerController;
import unnamed.ViewTouchListener;

import java.util.ArrayList;

/**
 * The image viewer: the image (the extra "SourceID") in a web view with its loading progress, and
 * controls that a touch shows: retry, close, save the image and go home.
 */
public class ImageViewerActivity extends Activity {
	public ViewerController controller;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The progress feature must be requested before setContentView; if it is asked for later,
		// the window throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		imageUrl = ImageViewDialogActivity.imageUrl(this, getIntent().getStringExtra("SourceID"));
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.getSettings().setBuiltInZoomControls(true);
		web.setWebViewClient(new ErrorWebViewClient(this));
		web.setWebChromeClient(new ProgressChromeClient(this));
		web.setOnTouchListener(new ViewTouchListener(this));
		findViewById(R.id.viewer_controls).setOnTouchListener(new FocusTouchListener(this));
		findViewById(R.id.viewer_retry).setOnClickListener(new RetryClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));
		ArrayList actions = new ArrayList();
		// Two action rows, 105 first and then 100, each carry only a menu kind and are listed in
		// that order.
		for (int type : new int[] { 105, 100 }) {
			ActionItem item = new ActionItem();
			item.menuType = type;
			actions.add(item);
		}
		((ListView) findViewById(R.id.viewer_actions)).setAdapter(
				new ImageViewerAdapter(this, this, actions));
		controller = new ViewerController(web, findViewById(R.id.viewer_controls), imageUrl);
		controller.retry();
	}

	/** The URL of the shown image. */
	public static String getCurrentImage(ImageViewerActivity activity) {
		return activity.imageUrl;
	}
}
