/*
 * Starts accelerometer listening again for a shake view through that view's ShakeSensor, for
 * example after a shake has stopped it.
 */
package unnamed;

import cn.zhui.client67308.view.CShakeView;

public class ShakeStarter
{
  public final CShakeView view;

  public ShakeStarter(CShakeView view)
  {
    this.view = view;
  }

  public void startShake()
  {
    CShakeView.getShakeSensor(this.view).start();
  }
}
