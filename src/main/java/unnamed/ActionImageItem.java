package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client67308.view.ActionView;

public final class ActionImageItem extends LinearLayout {
	public Button button;
	public ImageView icon;
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;

	public ActionImageItem(ActionView arg0, Context context) {
		super(context);
		// The ActionView argument is unused. The layout is inflated into this view before its two
		// layouts, icon and button are looked up.
		inflate(context, 2130903043, this);
		this.leftLayout = ((RelativeLayout) findViewById(2131296274));
		this.rightLayout = ((RelativeLayout) findViewById(2131296277));
		this.icon = ((ImageView) findViewById(2131296272));
		this.button = ((Button) findViewById(2131296273));
	}
}
