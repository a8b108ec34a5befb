package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client67308.AlarmAlert;
import cn.zhui.client67308.CheckAlarmReceiver;

public final class NewContentChecker extends Thread
{
  private CheckAlarmReceiver receiver;
  private Context context;

  public NewContentChecker(CheckAlarmReceiver paramCheckAlarmReceiver, Context paramContext)
  {
    this.receiver = paramCheckAlarmReceiver;
    this.context = paramContext;
  }

  public final void run()
  {
    try
    {
      Api.log("CheckNewService", "Checking new content...");
      SharedPreferences localSharedPreferences = this.context.getSharedPreferences("cn.zhui.client67308_preferences", 0);
      boolean bool = localSharedPreferences.getBoolean("vibrate", false);
      String str1 = localSharedPreferences.getString("lastID", "0");
      Context localContext = this.context;
      NewCheckResult localResult = new NewCheckResult(HttpClient.request(localContext, Api.getBaseUrl(localContext, "") + "/content/NewCheck." + Api.pageExtension + "?ZID=0&LastID=" + str1 + Api.getCommonParams(localContext), 0, false, true));
      NewContentInfo localInfo = new NewContentInfo();
      localInfo.newContent = localResult.content;
      localInfo.newLastId = localResult.lastId.equals("") ? 0L : Long.parseLong(localResult.lastId);
      localInfo.newContent = localResult.content;
      localInfo.zhuiType = localResult.zhuiType;
      localInfo.zhuiId = localResult.zhuiId;
      Api.log("CheckNewService", "OK,LastID:" + localResult.lastId + ",newCount:" + localResult.newCount);
      if (localResult.status.success)
      {
        if ((!localResult.lastId.equals("0")) && (!localResult.lastId.equals("")))
        {
          str1 = localResult.lastId;
          SharedPreferences.Editor localEditor = localSharedPreferences.edit();
          localEditor.putString("lastID", str1);
          localEditor.commit();
        }
        int m = localResult.newCount;
        Api.log("CheckNewService", "OK,LastID:" + str1 + ",newCount:" + m);
        if (m != 0)
        {
          CheckAlarmReceiver.newCount += m;
          String str2 = this.context.getString(2131165629);
          long l = System.currentTimeMillis();
          String str3 = this.context.getString(2131165210) + this.context.getString(2131165629) + this.context.getString(2131165235);
          String str4 = localResult.content;
          Intent localIntent = new Intent(this.context, AlarmAlert.class);
          Bundle localBundle = new Bundle();
          localBundle.putInt("SCID", localInfo.scid);
          localBundle.putInt("SoftID", localInfo.softId);
          localBundle.putLong("NewLastID", localInfo.newLastId);
          localBundle.putString("NewContent", localInfo.newContent);
          localBundle.putInt("ZhuiType", localInfo.zhuiType);
          localBundle.putInt("ZhuiID", localInfo.zhuiId);
          localIntent.putExtras(localBundle);
          PendingIntent localPendingIntent = PendingIntent.getActivity(this.context, 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          Notification localNotification = new Notification(2130837655, str2, l);
          localNotification.defaults = (0x1 | localNotification.defaults);
          if (bool)
          {
            Notification localNotification5 = localNotification;
            localNotification5.defaults = (0x2 | localNotification5.defaults);
          }
          Notification localNotification3 = localNotification;
          localNotification3.flags = (0x10 | localNotification3.flags);
          localNotification.setLatestEventInfo(this.context, str3, str4, localPendingIntent);
          Api.log("CheckNewService", "Ready notify:" + m);
          this.receiver.notificationManager.notify(1, localNotification);
        }
      }
      return;
    }
    catch (Exception localException)
    {
      Api.log("CheckNewService", "error2:" + localException.getMessage());
    }
  }
}
