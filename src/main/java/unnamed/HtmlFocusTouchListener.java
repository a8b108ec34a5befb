/*
 * On any touch, if the page has automatic showing enabled and the show button is visible, it swaps
 * that button for the back and hide buttons. On down and up it also gives the touched view focus
 * if the view lacks it. It never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class HtmlFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlPanel panel;

  HtmlFocusTouchListener(HtmlPanel panel)
  {
    this.panel = panel;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((this.panel.page.autoShowButtons) && (HtmlModeActivity.getShowButton(this.panel.page.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getShowButton(this.panel.page.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackButton(this.panel.page.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getHideButton(this.panel.page.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    default:
      return false;
    // Only DOWN and UP fall through to the focus request below.
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_DOWN:
    }
    if (!view.hasFocus())
      view.requestFocus();
    return false;
  }
}
