/*
 * Holds a WeShopMyOrderView and passes each order to its showOrder method for display.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMyOrderView;

public class WeShopMyOrderHolder
{
  public final WeShopMyOrderView view;

  public WeShopMyOrderHolder(WeShopMyOrderView view)
  {
    this.view = view;
  }

  public void bindOrder(OrderData order)
  {
    this.view.showOrder(order);
  }
}
