/*
 * Opens ImageViewDialogActivity for a shared item's image. It passes the PersonInfo image URL
 * under "SourceID", the same key ImageClickListener uses for posted images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ImageViewDialogActivity;

/**
 * 列表项ImageView点击监听器
 */
final class ShareImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonInfo item;

	ShareImageClickListener(PersonDetailAdapter adapter, PersonInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * 点击事件回调函数
	 * 
	 * @param v
	 *            当前控件
	 */
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
