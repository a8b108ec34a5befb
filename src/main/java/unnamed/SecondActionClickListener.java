/*
 * Runs the detail's second action through ActionHandler when its button is tapped, in the holder's
 * activity.
 */
package unnamed;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
  private WeiboDetailHolder owner;

  SecondActionClickListener(WeiboDetailHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    ActionHandler.handle(owner.activity, owner.detail.secondAction, null);
  }
}
