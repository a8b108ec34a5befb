package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client67308.ImageViewDialogActivity;

/**
 * ImageView点击监听器
 */
final class ImageClickListener implements View.OnClickListener {
	/**
	 * 处理适配器
	 */
	private PersonDetailAdapter adapter;
	
	/**
	 * 当前列表项
	 */
	private PersonItem item;
	
	/**
	 * 初始化监听器
	 * @param adapter 处理适配器
	 * @param item 当期列表项
	 */
	ImageClickListener(PersonDetailAdapter adapter, PersonItem item) {
		// The item itself is kept, so the URL is read at click time.
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * 点击事件回调函数
	 */
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				ImageViewDialogActivity.class);
		// ShareImageClickListener passes its URL under the same "SourceID" key, so both open the
		// same viewer the same way.
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
