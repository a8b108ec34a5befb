/* Stand-in for Cordova's plugin base class: the host activity and the action entry point. */
package org.apache.cordova;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class CordovaPlugin {
	public Activity cordova;

	/** Runs the action; false when the plugin has no such action. */
	public abstract boolean execute(String action, JSONArray args, CallbackContext callbackContext)
			throws JSONException;
}
