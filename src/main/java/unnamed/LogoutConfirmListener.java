/*
 * Performs a local logout after the user confirms. It clears the in-memory login string and the
 * saved login name, user name and password, then sets result 1. It also resets TSID and haveSend
 * in the default-named preference file, then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;
	
	LogoutConfirmListener(LogoutClickListener listener) {
		this.parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Api.loginString = "";

		SharedPreferences.Editor loginPrefsEditor = parent.infoView.activity.getSharedPreferences(
				"login", Context.MODE_PRIVATE).edit();
		loginPrefsEditor.putString("loginstr", "");
		loginPrefsEditor.putString("username", "");
		loginPrefsEditor.putString("password", "");
		// commit writes synchronously, so the cleared credentials are stored before the activity
		// finishes.
		loginPrefsEditor.commit();
		parent.infoView.activity.setResult(1);
		
		// These keys live in a different preference file from the "login" file cleared above.
		SharedPreferences prefs = parent.infoView.activity.getBaseContext().getSharedPreferences(
				"cn.zhui.client67308_preferences", Context.MODE_PRIVATE);
		PrefsHelper prefsHelper = new PrefsHelper(prefs);
		prefsHelper.putString("TSID", "");
		prefsHelper.putBoolean("haveSend", false);
		parent.infoView.activity.finish();
	}
}
