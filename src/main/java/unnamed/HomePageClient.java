/*
 * When the WebView finishes loading a page, hides the loading panel and reveals the home body and
 * the menu bar. It does this for every finished page, not only the first.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client67308.R;
import cn.zhui.client67308.main;

/** Shows the home screen once its HTML page has loaded. */
public final class HomePageClient extends WebViewClient {
	private main activity;

	public HomePageClient(main activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.findViewById(R.id.loading_panel).setVisibility(View.GONE);
		activity.findViewById(R.id.home_body).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.menu_bar).setVisibility(View.VISIBLE);
	}
}
