package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client67308.view.ActionView;

public final class ActionCheckItem extends LinearLayout {
	public CheckBox checkBox;

	public ActionCheckItem(ActionView arg0, Context context) {
		super(context);
		// The layout is inflated into this view, so findViewById finds its children.
		inflate(context, 2130903041, this);
		this.checkBox = ((CheckBox) findViewById(2131296265));
	}
}
