package cn.zhui.client67308.component;

import android.content.Context;
import android.widget.ImageView;

/** The image cell of a photo grid. The callers always pass true, and the flag changes nothing. */
public class MyGridImageView extends ImageView {

	public MyGridImageView(Context context, boolean flag) {
		super(context);
	}
}
