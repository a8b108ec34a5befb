package cn.zhui.client67308.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that screens and embedded pages are shown in. */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
