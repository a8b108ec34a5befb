/*
 * Row view that inflates the check item layout into itself and exposes the check box from it in a
 * public field. The ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.ActionView;

public final class ActionCheckItem extends LinearLayout {
	public CheckBox checkBox;

	public ActionCheckItem(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_check_item, this);
		this.checkBox = (CheckBox) findViewById(R.id.action_check);
	}
}
