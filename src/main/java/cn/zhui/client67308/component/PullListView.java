package cn.zhui.client67308.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.OnRefreshListener;
import unnamed.OnScrollPositionListener;

/**
 * A list that calls its refresh listener when it is pulled down from its top, and tells its
 * position listener where it is scrolled.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {
	/** How far, in dp, the list must be pulled down to refresh. */
	private static final int PULL_DISTANCE = 60;
	private OnRefreshListener refreshListener;
	private OnScrollPositionListener scrollListener;
	/** Where a pull started; -1 when the touch did not start at the top. */
	private float pullStart = -1;

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnScrollPositionListener(OnScrollPositionListener listener) {
		scrollListener = listener;
	}

	/** Watches every touch, including those that a row takes first. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			boolean atTop = getFirstVisiblePosition() == 0
					&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
			pullStart = atTop ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (pullStart >= 0 && refreshListener != null && event.getY() - pullStart
					>= PULL_DISTANCE * getResources().getDisplayMetrics().density) {
				refreshListener.onRefresh();
			}
			pullStart = -1;
		}
		return super.dispatchTouchEvent(event);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (scrollListener != null) {
			scrollListener.onScroll(first, visible, total);
		}
	}
}
