package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client67308.main;

/** Shows the home screen once its HTML page has loaded. */
public final class HomePageClient extends WebViewClient {
	private main activity;

	public HomePageClient(main activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.findViewById(2131296492).setVisibility(8);
		activity.findViewById(2131296494).setVisibility(0);
		activity.findViewById(2131296496).setVisibility(0);
	}
}
