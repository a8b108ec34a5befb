/*
 * Starts an ImageSaveTask for the image the viewer currently shows, read through the adapter's
 * activity at the moment of the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.ImageViewerActivity;

final class SaveImageClickListener implements View.OnClickListener {
	private ImageViewerAdapter adapter;
	
	SaveImageClickListener(ImageViewerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		new ImageSaveTask(adapter.activity, ImageViewerActivity.getCurrentImage(adapter.activity)).execute();
	}
}
