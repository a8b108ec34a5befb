/*
 * Click handler for the dispute submit button: it shows the progress dialog, then runs
 * ArgueSubmitTask on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
	final WeShopArgueActivity activity;
	
	public ArgueSubmitClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}

}
