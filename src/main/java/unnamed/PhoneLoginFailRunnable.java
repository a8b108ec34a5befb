package unnamed;

import cn.zhui.client67308.view.WeShopLoginView;

/**
 * Shows why the phone login was refused, as a message in the login view.
 */
final class PhoneLoginFailRunnable implements Runnable {

    PhoneLoginFailRunnable(final PhoneLoginRunnable owner, final LoginInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(owner.listener.view,
                WeShopLoginView.getActivity(owner.listener.view), info.status.message);
    }

    private PhoneLoginRunnable owner;
    private LoginInfo info;
}
