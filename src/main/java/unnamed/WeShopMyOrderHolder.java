package unnamed;

import cn.zhui.client67308.view.WeShopMyOrderView;

public class WeShopMyOrderHolder
{
  public final WeShopMyOrderView view;

  public WeShopMyOrderHolder(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  public void bindOrder(OrderData paramOrderData)
  {
    this.view.showOrder(paramOrderData);
  }
}
