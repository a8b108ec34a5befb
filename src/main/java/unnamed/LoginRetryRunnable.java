package unnamed;

import cn.zhui.client67308.view.WeShopLoginView;

/**
 * Shows why the phone login was refused, as a message in the login view.
 */
final class LoginRetryRunnable implements Runnable {

    LoginRetryRunnable(final LoginRunnable2 owner, final LoginInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(owner.listener.view,
                WeShopLoginView.getActivity(owner.listener.view), info.status.message);
    }

    private LoginRunnable2 owner;
    private LoginInfo info;
}
