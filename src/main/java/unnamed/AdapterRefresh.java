package unnamed;

import android.widget.BaseAdapter;

/** Refreshes a list's rows, on the thread it is posted to. */
final class AdapterRefresh implements Runnable {
	private BaseAdapter adapter;

	AdapterRefresh(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public final void run() {
		adapter.notifyDataSetChanged();
	}
}
