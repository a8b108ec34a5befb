/*
 * Leaves the pay screen from its dialog. It sets the pay activity's result to 1 and opens the
 * after-pay screen with buyok false and the toUID. It then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.WeShopPayActivity;

final class PayLeaveListener implements DialogInterface.OnClickListener 
{
	private PayConfirmClickListener parent;

	PayLeaveListener(PayConfirmClickListener listener) { this.parent = listener; }

	public final void onClick(DialogInterface dialog, int which) 
	{
        // setResult runs before finish, so the calling screen receives result 1.
        this.parent.activity.setResult(1);
        Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionHandler.AFTER_PAY;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
        intent.putExtra("ActionItem", actionItem);
        this.parent.activity.startActivityForResult(intent, 60234);
        this.parent.activity.finish();
	}
}
