package cn.zhui.client67308.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client67308.BaseActivity;
import unnamed.Api;
import unnamed.DisplayUtil;

import java.util.List;

/** A row of pictures, 48 dp each; gone when there are none. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the pictures of the URLs (paths on the server or whole URLs). */
	public void setImages(BaseActivity activity, List urls) {
		removeAllViews();
		setVisibility(urls.isEmpty() ? GONE : VISIBLE);
		int size = DisplayUtil.dipToPx(activity, 48);
		for (Object url : urls) {
			ImageView image = new ImageView(activity);
			image.setPadding(0, 4, 8, 4);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.load(activity, Api.imageUrl(activity, (String) url, size, size), image,
					activity.defaultImage, 0, 0, null, 0);
		}
	}
}
