package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

/** The send button of a conversation: sends the typed text on a thread of its own. */
public final class MessageSender implements View.OnClickListener {
	final WeShopMessageHistroyListView view;

	public MessageSender(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		new Thread(new SendMessageRunnable(this)).start();
	}
}
