package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class HtmlBarDragTouchListener
  implements View.OnTouchListener
{
  private HtmlPanel panel;

  HtmlBarDragTouchListener(HtmlPanel paramHtmlPanel)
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
      HtmlModeActivity.setDragged(this.panel.page.activity, false);
      HtmlModeActivity.setTouching(this.panel.page.activity, true);
      return false;
    case 2:
      int j = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getTouchY(this.panel.page.activity);
      int k = HtmlModeActivity.getBackButton(this.panel.page.activity).getLeft();
      int m = paramView.getLeft();
      int n = paramView.getTop() + j;
      int i1 = HtmlModeActivity.getBackButton(this.panel.page.activity).getRight();
      int i2 = paramView.getRight();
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
        paramView.layout(m, n, i2, i3);
        HtmlModeActivity.getBackButton(this.panel.page.activity).layout(k, n, i1, i3);
        HtmlModeActivity.setTouchY(this.panel.page.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setDragged(this.panel.page.activity, true);
      }
      return false;
    case 1:
    }
    if ((!HtmlModeActivity.isDragged(this.panel.page.activity)) && (HtmlModeActivity.getShowButton(this.panel.page.activity).getVisibility() != 0))
    {
      HtmlModeActivity.getShowButton(this.panel.page.activity).setVisibility(0);
      HtmlModeActivity.getBackButton(this.panel.page.activity).setVisibility(8);
      HtmlModeActivity.getHideButton(this.panel.page.activity).setVisibility(8);
    }
    HtmlModeActivity.setTouching(this.panel.page.activity, false);
    return false;
  }
}
