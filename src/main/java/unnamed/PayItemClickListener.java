/*
 * Starts payment for the clicked row, choosing the path from the item's logoId. For 1 it runs
 * PayTask only when PayChecker.check() passes. For 2 it first shows a progress dialog and then
 * runs PayTask. Other values do nothing. Both paths pass the logoId to PayTask as payType, which
 * picks the branch in onPostExecute.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client67308.PaylistActivity;
import cn.zhui.client67308.R;

final class PayItemClickListener implements View.OnClickListener
{
	private PayAdapter adapter;
	private int position;

	PayItemClickListener(PayAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view)
    {
		switch (((PayItem)this.adapter.payItems.get(this.position)).logoId)
    	{
        case 1:
        	PayChecker checker = new PayChecker(adapter.activity);
        	if(checker.check())
        	{
            	PayTask clientTask = new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayItem)this.adapter.payItems.get(this.position)).logoId);
            	clientTask.execute(new Object[0]);
        	}
            break;

        case 2:
        	// The dialog is stored through the activity, so later steps that hold the activity can
        	// dismiss it.
        	PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.qrading)));
        	PayTask pluginTask = new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayItem)this.adapter.payItems.get(this.position)).logoId);
        	pluginTask.execute(new Object[0]);
            break;

        }
    }
}
