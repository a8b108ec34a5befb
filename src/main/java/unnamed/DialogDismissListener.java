/*
 * Closes the dialog when one of its buttons is clicked; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.UserInfoView;

/**
 * 对话框取消事件监听器
 */
public final class DialogDismissListener implements
        DialogInterface.OnClickListener {
    /**
     * 初始化监听器
     */
    public DialogDismissListener(UserInfoView view) {
    }

    /**
     * 点击回调函数
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
