package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.R;

/** Highlights a file row while it is pressed; the touch goes on to the row's click. */
final class FileItemTouchListener implements View.OnTouchListener {
	private FileListAdapter adapter;
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(0xFFC8E6C9);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.file_row_odd
					: R.color.file_row_even));
		}
		return false;
	}
}
