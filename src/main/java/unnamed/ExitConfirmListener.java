package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlDragTouchListener host;

  ExitConfirmListener(HtmlDragTouchListener paramHtmlDragTouchListener)
  {
    this.host = paramHtmlDragTouchListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.host.panel.page.activity.setResult(-1);
    MyApplication.activityStack.finishAll();
    System.exit(0);
  }
}
