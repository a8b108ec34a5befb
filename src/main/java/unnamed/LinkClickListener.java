/*
 * Runs a feed item's content action item when its link view is tapped, using the holder's
 * activity.
 */
package unnamed;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
  private WeiboDetailHolder owner;
  private FeedItem item;

  LinkClickListener(WeiboDetailHolder owner, FeedItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(owner.activity, item.content.actionItem, null);
  }
}
