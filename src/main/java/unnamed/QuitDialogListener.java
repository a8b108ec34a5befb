package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.MyApplication;

final class QuitDialogListener
  implements DialogInterface.OnClickListener
{
  private QuitDialogHost host;

  QuitDialogListener(QuitDialogHost paramQuitDialogHost)
  {
    this.host = paramQuitDialogHost;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.host.panel.page.activity.setResult(-1);
    MyApplication.activityStack.finishAll();
    System.exit(0);
  }
}
