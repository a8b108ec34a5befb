/*
 * Row view that inflates the image item layout into itself. It keeps the left and right
 * containers, the icon and the button in public fields for callers to fill; the ActionView
 * argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ActionView;

public final class ActionImageItem extends LinearLayout {
	public Button button;
	public ImageView icon;
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;

	public ActionImageItem(ActionView view, Context context) {
		super(context);
		// Inflate first, because the lookups below search the children that this call attaches.
		inflate(context, R.layout.action_image_item, this);
		this.leftLayout = (RelativeLayout) findViewById(R.id.action_image_left);
		this.rightLayout = (RelativeLayout) findViewById(R.id.action_image_right);
		this.icon = (ImageView) findViewById(R.id.action_image_icon);
		this.button = (Button) findViewById(R.id.action_image_button);
	}
}
