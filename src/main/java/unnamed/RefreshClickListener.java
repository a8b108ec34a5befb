/*
 * Asks the content view to refresh on a click; all refresh logic lives in
 * ContentShowView.refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public RefreshClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public void onClick(View v) {
		contentView.refresh();
	}
}
