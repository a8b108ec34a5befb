/*
 * Tapping a comment's title runs the same content action item as its image, through ActionHandler
 * in the adapter's activity.
 */
package unnamed;

import android.view.View;

final class CommentTextClickListener implements View.OnClickListener {
  private WeiboDetailAdapter adapter;
  private FeedItem item;

  CommentTextClickListener(WeiboDetailAdapter adapter, FeedItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(adapter.activity, item.content.actionItem, null);
  }
}
