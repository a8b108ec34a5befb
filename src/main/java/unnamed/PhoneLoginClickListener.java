/*
 * Starts a phone login on click: it hides the soft keyboard from the code field's window, then
 * runs PhoneLoginRunnable on a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputManager(this.view).hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);

		new Thread(new PhoneLoginRunnable(this)).start();
	}
}
