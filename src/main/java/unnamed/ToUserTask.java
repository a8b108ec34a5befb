/*
 * AsyncTask that does no background work and only defers ActionHandler.open to onPostExecute,
 * which runs on the UI thread after the empty doInBackground.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client67308.component.LayoutRelative;

/** Opens the conversation with a user (kind 240, parameters "&toUID=<id>") as the target says. */
public final class ToUserTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	private ActionItem item;
	private int target;
	private InnerItem inner;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;

	public ToUserTask(Context context, ActionItem item, int target, InnerItem inner,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.target = target;
		this.inner = inner;
		this.container = container;
		this.params = params;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Nothing is loaded here; the task only moves the open onto a later UI-thread turn.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// params here is the layout params field; doInBackground's varargs of the same name hide
		// it only inside that method.
		ActionHandler.open(context, item, inner, target, container, params);
	}
}
