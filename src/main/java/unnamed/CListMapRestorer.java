/*
 * Passes a saved Bundle to the map returned by CListMapView.getMapView so that map restores its
 * state; the constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client67308.view.CListMapView;

public class CListMapRestorer
{
  public CListMapRestorer(CListMapView view)
  {
  }

  public void restoreState(Bundle state)
  {
    CListMapView.getMapView().onRestoreInstanceState(state);
  }
}
