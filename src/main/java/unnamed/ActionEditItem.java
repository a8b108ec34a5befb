package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.view.ActionView;

public final class ActionEditItem extends LinearLayout {
	public EditText editText;
	public Button button;
	public ImageView icon;
	public TextView label;

	public ActionEditItem(ActionView arg0, Context context) {
		super(context);
		// The ActionView argument is unused. The layout is inflated into this view before its four
		// children are looked up.
		inflate(context, 2130903042, this);
		this.icon = ((ImageView) findViewById(2131296267));
		this.button = ((Button) findViewById(2131296268));
		this.editText = ((EditText) findViewById(2131296269));
		this.label = ((TextView) findViewById(2131296270));
	}
}
