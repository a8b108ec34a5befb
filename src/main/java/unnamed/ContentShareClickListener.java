/*
 * Opens the share screen when the reader's share control is clicked, passing the action item and
 * the shared item's title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ShareActivity;
import cn.zhui.client67308.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {
	/**
	 * Only the reader's context is used, both to build the intent and to start the screen.
	 */
	private ContentShowView contentView;
	private ActionItem actionItem;
	private ShareItem shareItem;

	public ContentShareClickListener(ContentShowView contentView, ActionItem actionItem, ShareItem shareItem) {
		this.contentView = contentView;
		this.actionItem = actionItem;
		this.shareItem = shareItem;
	}

	/**
	 * Opens the share screen with the current action item and the shared item's title as extras.
	 */
	public void onClick(View v) {
		Intent intent = new Intent(contentView.context, ShareActivity.class);

		intent.putExtra("ActionItem", actionItem);
		// Only the title of the shared item is passed; its other fields stay behind.
		intent.putExtra("Title", shareItem.title);

		contentView.context.startActivity(intent);
	}
}
