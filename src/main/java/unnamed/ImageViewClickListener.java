/*
 * Opens ImageViewDialogActivity for a feed item's image when the image view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ImageViewDialogActivity;

final class ImageViewClickListener implements View.OnClickListener {
  private WeiboDetailHolder owner;
  private FeedItem item;

  ImageViewClickListener(WeiboDetailHolder holder, FeedItem item) {
    owner = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(owner.activity, ImageViewDialogActivity.class);
    // Only the image's source id goes into the intent; the feed item itself is not passed along.
    intent.putExtra("SourceID", item.imageInfo.sourceId);
    owner.activity.startActivity(intent);
  }
}
