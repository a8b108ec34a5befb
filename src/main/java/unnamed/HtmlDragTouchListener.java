/*
 * Handles touches on a draggable view. Dragging moves the view vertically together with the hide
 * button. A tap either steps the web view back through its history or, when there is no history,
 * asks whether to exit. It shares the touch Y and the touching and dragged flags on
 * HtmlModeActivity with the other drag listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client67308.HtmlModeActivity;
import cn.zhui.client67308.R;

final class HtmlDragTouchListener
  implements View.OnTouchListener
{
  /**
   * Not private, so ExitConfirmListener can reach the activity through it.
   */
  final HtmlPanel panel;

  HtmlDragTouchListener(HtmlPanel panel)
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
      HtmlModeActivity.setTouching(this.panel.page.activity, true);
      HtmlModeActivity.setDragged(this.panel.page.activity, false);
      return false;
    case MotionEvent.ACTION_MOVE:
      // dy is measured from the last applied position. Moves within 5 pixels are ignored, so a tap
      // is not counted as a drag.
      int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.panel.page.activity);
      int left = view.getLeft();
      int hideLeft = HtmlModeActivity.getHideButton(this.panel.page.activity).getLeft();
      int top = dy + view.getTop();
      int right = view.getRight();
      int hideRight = HtmlModeActivity.getHideButton(this.panel.page.activity).getRight();
      int bottom = dy + view.getBottom();
      if ((HtmlModeActivity.isTouching(this.panel.page.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamping keeps the height. With height 60, a move that puts top at -15 lays the view out
        // from 0 to 60.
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
        HtmlModeActivity.getHideButton(this.panel.page.activity).layout(hideLeft, top, hideRight, bottom);
        HtmlModeActivity.setTouchY(this.panel.page.activity, (int)event.getRawY());
        HtmlModeActivity.setDragged(this.panel.page.activity, true);
      }
      return false;
    case MotionEvent.ACTION_UP:
      if (!HtmlModeActivity.isDragged(this.panel.page.activity))
      {
        // A tap with history goes back one page and returns true, consuming the release.
        if (this.panel.page.activity.webView.canGoBack())
        {
          this.panel.page.activity.webView.goBack();
          return true;
        }
        // With no history, an exit prompt opens; confirming goes to ExitConfirmListener and
        // cancelling to ExitCancelListener.
        new AlertDialog.Builder(this.panel.page.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_alert_title).setMessage(R.string.exit_prompt).setPositiveButton(R.string.dialog_confirm_ok, new ExitConfirmListener(this)).setNegativeButton(R.string.dialog_alert_cancel, new ExitCancelListener(this)).show();
        return false;
      }
      // The touching flag is cleared only after a drag, because both tap branches return before
      // this point.
      HtmlModeActivity.setTouching(this.panel.page.activity, false);
    }
    return false;
  }
}
