/*
 * Each click starts a new thread running UsernameChangeTask, which reads the password and name
 * fields kept here. Repeated clicks start repeated requests.
 */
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

  /**
   * The activity argument is not stored; the task reaches the activity through owner.
   */
  UsernameSubmitListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText passwordText, EditText nameText)
  {
    this.owner = owner;
    this.passwordText = passwordText;
    this.nameText = nameText;
  }

  public final void onClick(View v)
  {
    new Thread(new UsernameChangeTask(this)).start();
  }
}
