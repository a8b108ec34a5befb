package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client67308.view.InnerWebView;

/** Shows a loaded page's title in the header; TitleCallback gives the screen's own back. */
public final class InnerPageClient extends WebViewClient {
	private InnerWebView innerView;

	public InnerPageClient(InnerWebView innerView) {
		this.innerView = innerView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		innerView.context.setPageTitle(view.getTitle(), new TitleCallback(innerView));
	}
}
