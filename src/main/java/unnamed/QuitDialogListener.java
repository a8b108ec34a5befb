/*
 * Exit handler reached through a QuitDialogHost. It sets the activity result to OK, finishes all
 * activities on the application's stack and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client67308.MyApplication;

final class QuitDialogListener
  implements DialogInterface.OnClickListener
{
  private QuitDialogHost host;

  QuitDialogListener(QuitDialogHost host)
  {
    this.host = host;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.host.panel.page.activity.setResult(Activity.RESULT_OK);
    MyApplication.activityStack.finishAll();
    System.exit(0);
  }
}
