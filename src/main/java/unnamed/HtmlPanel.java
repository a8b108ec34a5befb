package unnamed;

import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

/**
 * The floating buttons of HTML mode and the page's chrome client: back (dragged, or a tap goes
 * back), hide (dragged, or a tap hides both for the show button) and show (a tap brings them back).
 */
final class HtmlPanel implements View.OnClickListener {
	final HtmlPage page;

	HtmlPanel(HtmlPage page) {
		this.page = page;
		HtmlModeActivity activity = page.activity;
		activity.webView.setWebChromeClient(new HtmlChromeClient(this, null));
		activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlDragTouchListener(this));
		HtmlModeActivity.getHideButton(activity).setOnTouchListener(new HtmlBarDragTouchListener(this));
		HtmlModeActivity.getShowButton(activity).setOnClickListener(this);
	}

	/** The show button. */
	public final void onClick(View view) {
		view.setVisibility(View.GONE);
		HtmlModeActivity.getBackButton(page.activity).setVisibility(View.VISIBLE);
		HtmlModeActivity.getHideButton(page.activity).setVisibility(View.VISIBLE);
	}
}
