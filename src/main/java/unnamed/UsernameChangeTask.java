package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask
  implements Runnable
{
  final UsernameSubmitListener owner;

  UsernameChangeTask(UsernameSubmitListener paramUsernameSubmitListener)
  {
    this.owner = paramUsernameSubmitListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.passwordText.getText().toString();
      String str2 = this.owner.nameText.getText().toString();
      ChangeUsernameActivity localChangeUsernameActivity = this.owner.owner.activity;
      ApiResult localApiResult = new ApiResult(HttpClient.request(localChangeUsernameActivity, Api.getBaseUrl(localChangeUsernameActivity, "") + "/passport/UserNameEdit." + Api.pageExtension + "?PassWord=" + URLEncoder.encode(str1) + "&NewUserName=" + URLEncoder.encode(str2) + Api.getCommonParams(localChangeUsernameActivity), 0, false, true));
      String str5 = localApiResult.status.message;
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameResultNotice(this, str5));
      if (localApiResult.status.success)
      {
        Api.loginString = localApiResult.loginString;
        SharedPreferences.Editor localEditor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("loginstr", localApiResult.loginString);
        localEditor.putString("username", str2);
        localEditor.commit();
        this.owner.owner.activity.finish();
      }
      return;
    }
    catch (Exception localException)
    {
      ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameErrorNotice(this, localException));
    }
  }
}
