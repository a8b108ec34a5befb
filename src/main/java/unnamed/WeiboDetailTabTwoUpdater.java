/*
 * Carries out the switch to tab 2 on the UI thread. It recolors both tab titles, builds the tab's
 * adapter the first time, attaches it to the list view and records tab 2 as current.
 */
package unnamed;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeiboDetailPageView;

final class WeiboDetailTabTwoUpdater implements Runnable {
  private WeiboDetailTabTwoClickListener owner;

  WeiboDetailTabTwoUpdater(WeiboDetailTabTwoClickListener listener) {
    owner = listener;
  }

  @Override
  public final void run() {
    WeiboDetailPageView.getTabTwoTitle(owner.owner.view)
        .setTextColor(owner.owner.view.getResources().getColor(R.color.bar_clr));
    WeiboDetailPageView.getTabOneTitle(owner.owner.view)
        .setTextColor(owner.owner.view.getResources().getColor(R.color.read_clr));

    // The adapter is cached in the page view, so returning to this tab reuses it together with any
    // items already appended.
    if (WeiboDetailPageView.getTabTwoAdapter(owner.owner.view) == null) {
      // With no tab data or zero items no adapter is made, and the list keeps its current adapter
      // while the colors and current tab still change.
      if (owner.owner.detail.tabTwoData != null && owner.owner.detail.tabTwoData.items.size() > 0) {
        WeiboDetailPageView.setTabTwoAdapter(owner.owner.view,
            new WeiboDetailAdapter(owner.owner.view, owner.owner.activity, owner.owner.detail.tabTwoData.items));
        // When extras exist, a header row follows the first items and appendItems receives the
        // extras.
        if (owner.owner.detail.tabTwoData.extraItems != null) {
          WeiboDetailPageView.getTabTwoAdapter(owner.owner.view).items
              .add(new HeaderItem(WeiboDetailPageView.getActivity(owner.owner.view).getString(R.string.string321)));
          WeiboDetailPageView.appendItems(owner.owner.view, owner.owner.detail.tabTwoData.extraItems);
        }
        WeiboDetailPageView.getListView(owner.owner.view)
            .setAdapter(WeiboDetailPageView.getTabTwoAdapter(owner.owner.view));
      }
    } else {
      WeiboDetailPageView.getListView(owner.owner.view)
          .setAdapter(WeiboDetailPageView.getTabTwoAdapter(owner.owner.view));
    }

    WeiboDetailPageView.getLoadingDialog(owner.owner.view).dismiss();
    WeiboDetailPageView.setCurrentTab(owner.owner.view, 2);
  }
}
