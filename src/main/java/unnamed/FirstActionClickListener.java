/*
 * Runs the detail's first action through ActionHandler when its button is tapped, in the holder's
 * activity.
 */
package unnamed;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
  private WeiboDetailHolder owner;

  FirstActionClickListener(WeiboDetailHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(owner.activity, owner.detail.firstAction, null);
  }
}
