/*
 * A background thread that asks the server for content newer than the last stored ID. When the
 * reply reports new items, it saves the new last ID, adds to the receiver's static counter and
 * posts a notification that opens AlarmAlert. The last ID and the vibrate setting come from the
 * named preference file, so each check continues from where the last successful one stopped. Any
 * exception is logged and the check ends quietly.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.zhui.client67308.AlarmAlert;
import cn.zhui.client67308.CheckAlarmReceiver;
import cn.zhui.client67308.R;

public final class NewContentChecker extends Thread
{
  private CheckAlarmReceiver receiver;
  private Context context;

  public NewContentChecker(CheckAlarmReceiver receiver, Context context)
  {
    this.receiver = receiver;
    this.context = context;
  }

  public final void run()
  {
    try
    {
      Api.log("CheckNewService", "Checking new content...");
      SharedPreferences settings = this.context.getSharedPreferences("cn.zhui.client67308_preferences", Context.MODE_PRIVATE);
      boolean vibrate = settings.getBoolean("vibrate", false);
      // Defaults to "0" until a check has stored an ID.
      String lastId = settings.getString("lastID", "0");
      NewCheckResult result = new NewCheckResult(HttpClient.request(this.context, Api.getBaseUrl(this.context, "") + "/content/NewCheck." + Api.pageExtension + "?ZID=0&LastID=" + lastId + Api.getCommonParams(this.context), 0, false, true));
      NewContentInfo info = new NewContentInfo();
      info.newContent = result.content;
      // An empty reply ID becomes 0. A non-numeric ID makes parseLong throw, which lands in the
      // catch before anything is saved.
      info.newLastId = result.lastId.equals("") ? 0L : Long.parseLong(result.lastId);
      info.zhuiType = result.zhuiType;
      info.zhuiId = result.zhuiId;
      Api.log("CheckNewService", "OK,LastID:" + result.lastId + ",newCount:" + result.newCount);
      if (result.status.success)
      {
        // The stored ID advances only for a non-empty, non-zero value, so a reply of "0" keeps the
        // previous ID.
        if ((!result.lastId.equals("0")) && (!result.lastId.equals("")))
        {
          lastId = result.lastId;
          SharedPreferences.Editor editor = settings.edit();
          editor.putString("lastID", lastId);
          editor.commit();
        }
        int newCount = result.newCount;
        Api.log("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
        if (newCount != 0)
        {
          // A static running total across checks, increased by each batch.
          CheckAlarmReceiver.newCount += newCount;
          String ticker = this.context.getString(R.string.app_name);
          long when = System.currentTimeMillis();
          String title = this.context.getString(R.string.notify_prefix) + this.context.getString(R.string.app_name) + this.context.getString(R.string.notify_suffix);
          String text = result.content;
          Intent intent = new Intent(this.context, AlarmAlert.class);
          Bundle extras = new Bundle();
          // scid and softId are not assigned in this method, so they carry whatever NewContentInfo
          // holds by default.
          extras.putInt("SCID", info.scid);
          extras.putInt("SoftID", info.softId);
          extras.putLong("NewLastID", info.newLastId);
          extras.putString("NewContent", info.newContent);
          extras.putInt("ZhuiType", info.zhuiType);
          extras.putInt("ZhuiID", info.zhuiId);
          intent.putExtras(extras);
          // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the
          // extras of the earlier pending intent. FLAG_IMMUTABLE prevents the receiver from
          // changing them.
          PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          Notification notification = new Notification(R.drawable.icon, ticker, when);
          // Sound is always on. Vibration is added only when the preference is true, and
          // auto-cancel removes the notification once it is tapped.
          notification.defaults |= Notification.DEFAULT_SOUND;
          if (vibrate)
          {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
          }
          notification.flags |= Notification.FLAG_AUTO_CANCEL;
          notification.setLatestEventInfo(this.context, title, text, pendingIntent);
          Api.log("CheckNewService", "Ready notify:" + newCount);
          // Notification ID 1 is fixed, so a newer alert replaces one still showing.
          this.receiver.notificationManager.notify(1, notification);
        }
      }
      return;
    }
    catch (Exception e)
    {
      Api.log("CheckNewService", "error2:" + e.getMessage());
    }
  }
}
