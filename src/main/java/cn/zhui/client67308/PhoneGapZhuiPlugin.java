/*
 * Lets a Cordova page run an app action: execute handles only "openAction", hands the parsed item
 * to ActionHandler and reports success.
 */
package cn.zhui.client67308;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionHandler;
import unnamed.ActionItemParser;
import unnamed.ServerReply;

/** The app's Cordova plugin: "openAction" runs the app action given as JSON. */
public class PhoneGapZhuiPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
			throws JSONException {
		if (!action.equals("openAction")) {
			return false;
		}
		// The first argument is wrapped as {"ActionItem": arg}, so ServerReply and
		// ActionItemParser read it like a server answer; a missing or non-object argument throws
		// JSONException.
		ActionHandler.handle(cordova, new ActionItemParser(new ServerReply(new JSONObject()
				.put("ActionItem", args.getJSONObject(0)).toString())).item, null);
		callbackContext.success("");
		return true;
	}
}
