package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client67308.ChangeUsernameActivity;

final class UsernameSubmitListener
  implements View.OnClickListener
{
  final ChangeUsernameLayout owner;
  final EditText passwordText;
  final EditText nameText;

  UsernameSubmitListener(ChangeUsernameLayout paramChangeUsernameLayout, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.owner = paramChangeUsernameLayout;
    this.passwordText = paramEditText1;
    this.nameText = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new UsernameChangeTask(this)).start();
  }
}
