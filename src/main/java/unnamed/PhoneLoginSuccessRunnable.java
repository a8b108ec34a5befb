/*
 * Runs on the UI thread after a successful phone login and shows the token from the login result
 * as a message in the login view.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopLoginView;

final class PhoneLoginSuccessRunnable implements Runnable {
    private PhoneLoginRunnable owner;
    private LoginInfo info;

    PhoneLoginSuccessRunnable(final PhoneLoginRunnable owner, final LoginInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(owner.listener.view,
                WeShopLoginView.getActivity(owner.listener.view), info.data.token);
    }
}
