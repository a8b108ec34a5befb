/*
 * Reloads the detail page when a header row is tapped: the loading dialog is shown, then the
 * view's load runnable runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeiboDetailPageView;

final class HeaderReloadClickListener implements View.OnClickListener {
  private WeiboDetailAdapter adapter;

  HeaderReloadClickListener(WeiboDetailAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    WeiboDetailPageView.getLoadingDialog(adapter.view).show();
    new Thread(WeiboDetailPageView.getLoadRunnable(adapter.view)).start();
  }
}
