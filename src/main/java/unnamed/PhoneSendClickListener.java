package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopLoginView;

public final class PhoneSendClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public PhoneSendClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Empty input is checked first, so it gets its own message rather than the length one.
		if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.view),
					R.string.weshop_login_mobile_empty,
					Toast.LENGTH_LONG)
					.show();

			return;
		} else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.view),
					R.string.weshop_login_mobile_invalid,
					Toast.LENGTH_LONG)
					.show();

			return;
		} else {
			new Thread(new SendCodeRunnable(this)).start();
			// The 60-second countdown starts at once and does not wait for the request's outcome. It
			// runs in the pool, so the tasks that execute() queues are not held up for its minute.
			new CountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new Integer[] { 60 });
		}

		return;
	}
}
