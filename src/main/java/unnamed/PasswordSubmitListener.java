/*
 * Each click starts a new thread running PasswordChangeTask. The task reads the two fields held
 * here and reaches the activity through the owning layout.
 */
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

  /**
   * The activity argument is not stored; the task reaches the activity through owner.
   */
  PasswordSubmitListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldText, EditText newText)
  {
    this.owner = owner;
    this.oldText = oldText;
    this.newText = newText;
  }

  public final void onClick(View v)
  {
    new Thread(new PasswordChangeTask(this)).start();
  }
}
