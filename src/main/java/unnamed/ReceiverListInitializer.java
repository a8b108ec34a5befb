/*
 * Wires the receiver list screen. The add button gets its click listener, and the list view gets a
 * new adapter built on the view's activity.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

public final class ReceiverListInitializer implements Runnable {
  final WeShopReceiverAddressMgtView view;

  public ReceiverListInitializer(WeShopReceiverAddressMgtView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    // The listener reaches the management view through this object's view field.
    WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddReceiverClickListener(this));
    WeShopReceiverAddressMgtView.getListView(view).setAdapter(
        new ReceiverAddressAdapter(view, WeShopReceiverAddressMgtView.getActivity(view)));
  }
}
