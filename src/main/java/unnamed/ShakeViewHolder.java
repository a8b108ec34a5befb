package unnamed;

import cn.zhui.client67308.view.CShakeView;

public class ShakeViewHolder
{
  public final CShakeView view;

  public ShakeViewHolder(CShakeView view)
  {
    this.view = view;
  }

  public void startShake()
  {
    CShakeView.getShakeSensor(this.view).start();
  }
}
