package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask
  implements Runnable
{
  final PasswordSubmitListener owner;

  PasswordChangeTask(PasswordSubmitListener paramPasswordSubmitListener)
  {
    this.owner = paramPasswordSubmitListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.oldText.getText().toString();
      String str2 = this.owner.newText.getText().toString();
      ChangePasswordActivity localChangePasswordActivity = this.owner.owner.activity;
      PasswordEditResult localResult = new PasswordEditResult(new SHFactory(HttpClient.post(localChangePasswordActivity, Api.getBaseUrl(localChangePasswordActivity, "") + "/passport/UserPswEdit." + Api.pageExtension, "OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2) + Api.getCommonParams(localChangePasswordActivity), new NameValuePairs[0])));
      String str3 = localResult.status.message;
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordResultNotice(this, str3));
      if (localResult.status.success)
      {
        SharedPreferences.Editor localEditor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.owner.owner.activity.finish();
      }
      return;
    }
    catch (Exception localException)
    {
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorNotice(this, localException));
    }
  }
}
