/*
 * Runs off the UI thread. It sends the current password and the new user name as URL-encoded query
 * parameters, then posts the server's message to the activity's handler. On success it stores the
 * returned login string in Api and in the login preferences, with the new name, before finishing
 * the activity. Exceptions go to the handler as an error notice.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
  implements Runnable
{
  final UsernameSubmitListener owner;

  UsernameChangeTask(UsernameSubmitListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String password = this.owner.passwordText.getText().toString();
      String newName = this.owner.nameText.getText().toString();
      ChangeUsernameActivity activity = this.owner.owner.activity;
      ApiResult result = new ApiResult(HttpClient.request(activity, Api.getBaseUrl(activity, "") + "/passport/UserNameEdit." + Api.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + Api.getCommonParams(activity), 0, false, true));
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameResultNotice(this, result.status.message));
      if (result.status.success)
      {
        // The login string is updated in memory and in preferences together, so both copies hold
        // the same value.
        Api.loginString = result.loginString;
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginString);
        editor.putString("username", newName);
        editor.commit();
        this.owner.owner.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameErrorNotice(this, e));
    }
  }
}
