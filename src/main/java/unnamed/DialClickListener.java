/*
 * Opens the phone dialer with the number of the map card shown by the owning initializer's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client67308.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardInitializer owner;

	DialClickListener(MapCardInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// ACTION_DIAL only fills in the dialer, so the user still has to place the call.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
