/*
 * Calls ContentShowView.forward() on a click and leaves all forward logic to the content view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ContentForwardClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public void onClick(View v) {
		contentView.forward();
	}
}
