package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.R;

/** Highlights a row while it is pressed; the touch goes on to the row's click. */
final class ItemTouchListener implements View.OnTouchListener {
	/** The row's colour when it is let go. */
	private int color;

	ItemTouchListener(OptionListAdapter adapter, int position) {
	}

	ItemTouchListener(PersonDetailAdapter adapter) {
		color = adapter.activity.getResources().getColor(R.color.list_selected);
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(0xFFC8E6C9);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(color);
		}
		return false;
	}
}
