/*
 * Runs off the UI thread. It posts the old and new passwords as a form, then posts the server's
 * message to the activity's handler. On success it blanks the saved password in the login
 * preferences and finishes the activity. Any exception is posted to the handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask
  implements Runnable
{
  final PasswordSubmitListener owner;

  PasswordChangeTask(PasswordSubmitListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String oldPassword = this.owner.oldText.getText().toString();
      String newPassword = this.owner.newText.getText().toString();
      ChangePasswordActivity activity = this.owner.owner.activity;
      // Both values are URL-encoded before joining, so characters such as & or = in a password do
      // not split the form fields.
      PasswordEditResult result = new PasswordEditResult(new ServerReply(HttpClient.post(activity, Api.getBaseUrl(activity, "") + "/passport/UserPswEdit." + Api.pageExtension, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + Api.getCommonParams(activity), new FilePart[0])));
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordResultNotice(this, result.status.message));
      if (result.status.success)
      {
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // The stored password is cleared rather than replaced with the new one.
        editor.putString("password", "");
        editor.commit();
        this.owner.owner.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorNotice(this, e));
    }
  }
}
