package cn.zhui.client67308;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.ActionHandler;
import unnamed.ActionItem;

/**
 * Opened from a new-content notification: shows the new content, and opens it or closes.
 */
public class AlarmAlert extends Activity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckAlarmReceiver.newCount = 0;
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(getIntent().getStringExtra("NewContent")).setCancelable(false)
				.setPositiveButton(R.string.alarm_view, this).setNegativeButton(R.string.close, this)
				.show();
	}

	/** Open runs the content's action (kind "ZhuiType" for "ZhuiID"); either button closes this one. */
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ActionItem item = new ActionItem();
			item.actionType = getIntent().getIntExtra("ZhuiType", 0);
			item.sourceId = String.valueOf(getIntent().getIntExtra("ZhuiID", 0));
			ActionHandler.handle(this, item, null);
		}
		finish();
	}
}
