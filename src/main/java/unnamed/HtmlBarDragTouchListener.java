/*
 * Lets the user drag a bar vertically, moving the back button with it. A release with no drag
 * collapses the controls to the show button. Touch state is kept on HtmlModeActivity: the last raw
 * Y and the touching and dragged flags. DOWN resets this state, MOVE updates it and UP reads it.
 * Every path returns false, so the event is never consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;

final class HtmlBarDragTouchListener
  implements View.OnTouchListener
{
  private HtmlPanel panel;

  HtmlBarDragTouchListener(HtmlPanel panel)
  {
    this.panel = panel;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.panel.page.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.panel.page.activity, false);
      HtmlModeActivity.setTouching(this.panel.page.activity, true);
      return false;
    case MotionEvent.ACTION_MOVE:
      // Distance is measured from the last applied raw Y, not the first touch, because that Y is
      // advanced after each accepted move.
      int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.panel.page.activity);
      int backLeft = HtmlModeActivity.getBackButton(this.panel.page.activity).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + dy;
      int backRight = HtmlModeActivity.getBackButton(this.panel.page.activity).getRight();
      int right = view.getRight();
      int bottom = dy + view.getBottom();
      // Moves of 5 pixels or less are ignored and the touch Y is not advanced, so small jitter
      // adds up until it passes the threshold. Top and bottom shift by the same dy, so the two
      // tests agree.
      if ((HtmlModeActivity.isTouching(this.panel.page.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Keeps the bar between 0 and the activity's max bottom without changing its height. With
        // height 40 and max bottom 500, a move to bottom 520 becomes top 460, bottom 500.
        if (top < 0)
        {
          top = 0;
          bottom = view.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.panel.page.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.panel.page.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getBackButton(this.panel.page.activity).layout(backLeft, top, backRight, bottom);
        HtmlModeActivity.setTouchY(this.panel.page.activity, (int)event.getRawY());
        HtmlModeActivity.setDragged(this.panel.page.activity, true);
      }
      return false;
    // Only ACTION_UP reaches the code after the switch; every other action has already returned.
    case MotionEvent.ACTION_UP:
    }
    if ((!HtmlModeActivity.isDragged(this.panel.page.activity)) && (HtmlModeActivity.getShowButton(this.panel.page.activity).getVisibility() != View.VISIBLE))
    {
      HtmlModeActivity.getShowButton(this.panel.page.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getBackButton(this.panel.page.activity).setVisibility(View.GONE);
      HtmlModeActivity.getHideButton(this.panel.page.activity).setVisibility(View.GONE);
    }
    HtmlModeActivity.setTouching(this.panel.page.activity, false);
    return false;
  }
}
