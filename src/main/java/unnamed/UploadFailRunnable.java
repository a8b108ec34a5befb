/*
 * Resets a picture's cell on the handler's thread after its upload fails: progress 0 keeps the 0%
 * mask showing, and deletable 1 shows the delete button again.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopEvaluationView;

final class UploadFailRunnable implements Runnable {
	private PicUploadTask task;

	UploadFailRunnable(PicUploadTask task) {
		super();

		this.task = task;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getPicAdapter(this.task.view).getPic(this.task.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(this.task.view).getPic(this.task.position).deletable = 1;
		WeShopEvaluationView.getPicAdapter(this.task.view).notifyDataSetChanged();
	}
}
