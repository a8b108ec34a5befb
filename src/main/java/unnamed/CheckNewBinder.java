/*
 * A Binder that accepts the service but keeps no reference to it and adds no methods.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client67308.CheckNewService;

public final class CheckNewBinder extends Binder
{
  public CheckNewBinder(CheckNewService service)
  {
  }
}
