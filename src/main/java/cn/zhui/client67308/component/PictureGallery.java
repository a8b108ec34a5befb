package cn.zhui.client67308.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Gallery;

import unnamed.TouchCallback;

/**
 * A gallery of pictures that can step to the next or the previous one from any thread, and tells
 * its touch callback of each touch.
 */
public class PictureGallery extends Gallery implements Runnable {
	private TouchCallback touchCallback;
	private int step;

	public PictureGallery(Context context) {
		super(context);
	}

	public void setTouchCallback(TouchCallback callback) {
		touchCallback = callback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchCallback != null) {
			touchCallback.handleTouch(event);
		}
		return super.onTouchEvent(event);
	}

	public void scrollToNext() {
		step = 1;
		post(this);
	}

	public void scrollToPrevious() {
		step = -1;
		post(this);
	}

	/** Takes the step on the UI thread. */
	public void run() {
		int next = getSelectedItemPosition() + step;
		if (next >= 0 && next < getCount()) {
			setSelection(next, true);
		}
	}
}
