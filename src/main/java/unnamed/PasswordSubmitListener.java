package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client67308.ChangePasswordActivity;

final class PasswordSubmitListener
  implements View.OnClickListener
{
  final EditText newText;
  final EditText oldText;
  final ChangePasswordLayout owner;

  PasswordSubmitListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.owner = paramChangePasswordLayout;
    this.oldText = paramEditText1;
    this.newText = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new PasswordChangeTask(this)).start();
  }
}
