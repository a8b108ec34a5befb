/*
 * Builds the change-username screen. It inflates its layout into itself, hands the password and
 * new-name fields to a UsernameSubmitListener on the submit button, and sets the activity's header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client67308.ChangeUsernameActivity;
import cn.zhui.client67308.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation has to come before the lookups, which search this layout's children.
    inflate(context, R.layout.change_username, this);
    EditText passwordInput = (EditText)findViewById(R.id.current_password);
    EditText nameInput = (EditText)findViewById(R.id.new_username);
    findViewById(R.id.username_submit).setOnClickListener(new UsernameSubmitListener(this, activity, passwordInput, nameInput));
    activity.setHeader(getResources().getString(R.string.change_username), null);
  }
}
