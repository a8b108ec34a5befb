package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Highlights a row while it is pressed; the touch goes on to the row's click. */
final class ItemTouchListener implements View.OnTouchListener {
	ItemTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(0xFFC8E6C9);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundColor(0);
		}
		return false;
	}
}
