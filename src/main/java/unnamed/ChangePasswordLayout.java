/*
 * Builds the change-password screen. It inflates its layout into itself, wires the submit button
 * to a PasswordSubmitListener that holds both password fields, and sets the activity's header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client67308.ChangePasswordActivity;
import cn.zhui.client67308.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation has to come first, because the findViewById calls below search this layout's
    // children.
    inflate(context, R.layout.change_password, this);
    EditText oldPasswordInput = (EditText)findViewById(R.id.old_password);
    EditText newPasswordInput = (EditText)findViewById(R.id.new_password);
    findViewById(R.id.password_submit).setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordInput, newPasswordInput));
    activity.setHeader(getResources().getString(R.string.change_password_title), null);
  }
}
