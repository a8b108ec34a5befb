package unnamed;

import cn.zhui.client67308.view.ContentShowView;

/** Shows loaded content in the reader, on the UI thread. */
final class ContentShownRunnable implements Runnable {
	private ContentShowView view;
	private String title;
	private String html;
	private String next;

	ContentShownRunnable(ContentShowView view, String title, String html, String next) {
		this.view = view;
		this.title = title;
		this.html = html;
		this.next = next;
	}

	public final void run() {
		view.show(title, html, next);
	}
}
