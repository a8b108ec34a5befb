/*
 * Cordova's plugin base class, as far as the app uses it: the host activity and the action entry
 * point.
 */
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
