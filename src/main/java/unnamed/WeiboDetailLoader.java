package unnamed;

import cn.zhui.client67308.view.WeiboDetailPageView;

/** Loads a page of the post's detail on its own thread: page 1 shows it anew, a further page adds on. */
public final class WeiboDetailLoader implements Runnable {
	final WeiboDetailHolder holder;
	final int page;

	public WeiboDetailLoader(WeiboDetailHolder holder, int page) {
		this.holder = holder;
		this.page = page;
	}

	@Override
	public final void run() {
		try {
			WeiboDetail detail = Api.getWeiboDetail(holder.activity,
					WeiboDetailPageView.getItem(holder.view).sourceId, page);
			holder.activity.handler.post(new WeiboDetailBinder(this, detail, detail.status.message));
		} catch (Exception e) {
			holder.activity.handler.post(new WeiboDetailBinder(this, null, String.valueOf(e.getMessage())));
		}
	}
}
