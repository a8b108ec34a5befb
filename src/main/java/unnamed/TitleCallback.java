package unnamed;

import cn.zhui.client67308.view.InnerWebView;

/**
 * Restores the page title to originalTitle, passing null as the second argument.
 */
public final class TitleCallback implements Callback {
	private InnerWebView innerView;

	public TitleCallback(InnerWebView innerView) {
		this.innerView = innerView;
	}

	@Override
	public void call() {
		innerView.context.setPageTitle(innerView.originalTitle, null);
	}
}
