/*
 * Tapping a comment's image runs the action item from that comment's content, in the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

final class CommentImageClickListener implements View.OnClickListener {
  private WeiboDetailAdapter adapter;
  private FeedItem item;

  CommentImageClickListener(WeiboDetailAdapter adapter, FeedItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(adapter.activity, item.content.actionItem, null);
  }
}
