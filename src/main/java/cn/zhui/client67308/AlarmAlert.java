package cn.zhui.client67308;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from a new-content notification: shows the new content, and opens the app or closes.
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

	/** Open goes to the home screen; either button closes this one. */
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			startActivity(new Intent(this, main.class).addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		}
		finish();
	}
}
