/*
 * Opens the full image viewer for the dialog's source id and closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ImageViewDialogActivity;
import cn.zhui.client67308.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public OpenViewerClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// Finishing after startActivity removes the dialog from the back stack, so going back from
		// the viewer does not return to it.
		activity.finish();
	}
}
