/*
 * Switches the detail page to tab 1. Unless tab 1 is already current, the loading dialog is shown
 * and the switch runs half a second later through the content view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeiboDetailPageView;

final class WeiboDetailTabOneClickListener implements View.OnClickListener {
  final WeiboDetailHolder owner;

  WeiboDetailTabOneClickListener(WeiboDetailHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    if (WeiboDetailPageView.getCurrentTab(owner.view) != 1) {
      WeiboDetailPageView.getLoadingDialog(owner.view).show();
      WeiboDetailPageView.getContentView(owner.view).postDelayed(new WeiboDetailTabOneUpdater(this), 500L);
    }
  }
}
