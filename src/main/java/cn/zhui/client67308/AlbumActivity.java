/*
 * Builds on BaseActivity's screen: once its onCreate has made the header and container, a scroll
 * view holding a vertical strip of image views goes into that container, and the shared image
 * loader fills each view from its picture's URL.
 */
package cn.zhui.client67308;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.Api;

/** An item's pictures (the extra "piclist"), one under the other. */
public class AlbumActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScrollView scroll = new ScrollView(this);
		LinearLayout pictures = new LinearLayout(this);
		pictures.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pictures);
		getContainer(this).addView(scroll);
		for (String url : getIntent().getStringArrayExtra("piclist")) {
			ImageView picture = new ImageView(this);
			pictures.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// The picture's URL goes to Api.imageUrl with 320 and 200, and BaseActivity's
			// defaultImage fills the view meanwhile.
			imageLoader.load(this, Api.imageUrl(this, url, 320, 200), picture, defaultImage, 0, 0, null, 0);
		}
	}
}
