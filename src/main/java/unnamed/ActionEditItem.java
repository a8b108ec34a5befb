/*
 * Row view that inflates the edit item layout into itself. It caches the icon, button, text field
 * and label from that layout in public fields, so callers can fill them in directly. The
 * ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ActionView;

public final class ActionEditItem extends LinearLayout {
	public EditText editText;
	public Button button;
	public ImageView icon;
	public TextView label;

	public ActionEditItem(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_edit_item, this);
		this.icon = (ImageView) findViewById(R.id.action_edit_icon);
		this.button = (Button) findViewById(R.id.action_edit_button);
		this.editText = (EditText) findViewById(R.id.action_edit_text);
		this.label = (TextView) findViewById(R.id.action_edit_label);
	}
}
