package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class HtmlDragTouchListener
  implements View.OnTouchListener
{
  final HtmlPanel panel;

  HtmlDragTouchListener(HtmlPanel paramHtmlPanel)
  {
    this.panel = paramHtmlPanel;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
      HtmlModeActivity.setTouchY(this.panel.page.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setTouching(this.panel.page.activity, true);
      HtmlModeActivity.setDragged(this.panel.page.activity, false);
      return false;
    case 2:
      int j = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getTouchY(this.panel.page.activity);
      int k = paramView.getLeft();
      int m = HtmlModeActivity.getHideButton(this.panel.page.activity).getLeft();
      int n = j + paramView.getTop();
      int i1 = paramView.getRight();
      int i2 = HtmlModeActivity.getHideButton(this.panel.page.activity).getRight();
      int i3 = j + paramView.getBottom();
      if ((HtmlModeActivity.isTouching(this.panel.page.activity)) && ((Math.abs(n - paramView.getTop()) > 5) || (Math.abs(i3 - paramView.getBottom()) > 5)))
      {
        if (n < 0)
        {
          n = 0;
          i3 = 0 + paramView.getHeight();
        }
        if (i3 > HtmlModeActivity.getMaxBottom(this.panel.page.activity))
        {
          i3 = HtmlModeActivity.getMaxBottom(this.panel.page.activity);
          n = i3 - paramView.getHeight();
        }
        paramView.layout(k, n, i1, i3);
        HtmlModeActivity.getHideButton(this.panel.page.activity).layout(m, n, i2, i3);
        HtmlModeActivity.setTouchY(this.panel.page.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setDragged(this.panel.page.activity, true);
      }
      return false;
    case 1:
      if (!HtmlModeActivity.isDragged(this.panel.page.activity))
      {
        if (this.panel.page.activity.webView.canGoBack())
        {
          this.panel.page.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.panel.page.activity).setIcon(2130837655).setTitle(2131165223).setMessage(2131165370).setPositiveButton(2131165220, new ExitConfirmListener(this)).setNegativeButton(2131165221, new ExitCancelListener(this)).show();
        return false;
      }
      HtmlModeActivity.setTouching(this.panel.page.activity, false);
    }
    return false;
  }
}
