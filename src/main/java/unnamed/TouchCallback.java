package unnamed;

import android.view.MotionEvent;

/** Told each touch on a view. */
public interface TouchCallback {
	void handleTouch(MotionEvent event);
}
