/*
 * Pauses the map returned by CListMapView's static getMapView; the view given to the constructor
 * is not kept.
 */
package unnamed;

import cn.zhui.client67308.view.CListMapView;

public class CListMapPauser
{
  public CListMapPauser(CListMapView view)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
