/*
 * Caches the three views of a comment row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class WeiboDetailRowHolder {
  ImageView imageView;
  TextView bodyView;
  TextView titleView;

  public WeiboDetailRowHolder(WeiboDetailAdapter adapter) {}
}
