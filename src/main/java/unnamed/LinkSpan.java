/*
 * Makes a stretch of text tappable: a tap runs the span's action item in the page view's activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zhui.client67308.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan {
  private WeiboDetailPageView view;
  private ActionItem item;

  public LinkSpan(WeiboDetailPageView view, ActionItem actionItem) {
    this.view = view;
    item = actionItem;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(WeiboDetailPageView.getActivity(view), item, null);
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // The text is drawn without an underline and in a fixed opaque color instead of the default
    // link look.
    ds.setUnderlineText(false);
    ds.setARGB(255, 61, 174, 254);
  }
}
