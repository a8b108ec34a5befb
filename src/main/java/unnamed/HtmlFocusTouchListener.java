package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class HtmlFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlPanel panel;

  HtmlFocusTouchListener(HtmlPanel paramHtmlPanel)
  {
    this.panel = paramHtmlPanel;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((this.panel.page.autoShowButtons) && (HtmlModeActivity.getShowButton(this.panel.page.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getShowButton(this.panel.page.activity).setVisibility(8);
      HtmlModeActivity.getBackButton(this.panel.page.activity).setVisibility(0);
      HtmlModeActivity.getHideButton(this.panel.page.activity).setVisibility(0);
    }
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 1:
    case 0:
    }
    if (!paramView.hasFocus())
      paramView.requestFocus();
    return false;
  }
}
