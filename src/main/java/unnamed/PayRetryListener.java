package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.WeShopPayActivity;

final class PayRetryListener implements DialogInterface.OnClickListener 
{
	private PayConfirmClickListener parent;

	PayRetryListener(PayConfirmClickListener payConfirmClickListener) { this.parent = payConfirmClickListener; }

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) 
	{
        this.parent.activity.setResult(1);
        Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200003;
        localIntent.putExtra("buyok", false);
        localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
        localIntent.putExtra("ActionItem", localActionItem);
        this.parent.activity.startActivityForResult(localIntent, 60234);
        this.parent.activity.finish();
	}
}
