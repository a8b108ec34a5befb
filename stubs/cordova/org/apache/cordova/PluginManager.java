/*
 * Stand-in for Cordova's plugin manager: services map to plugin classes, made on first use; a
 * page's exec call runs the plugin's action and answers through its CallbackContext.
 */
package org.apache.cordova;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	private final Activity activity;
	private final CordovaWebView webView;
	private final Map<String, String> services = new HashMap<String, String>();
	private final Map<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

	PluginManager(Activity activity, CordovaWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	public void addService(String service, String className) {
		services.put(service, className);
	}

	/** The plugin of the service, made on first use; null for an unknown service. */
	public CordovaPlugin getPlugin(String service) throws Exception {
		if (!plugins.containsKey(service) && services.containsKey(service)) {
			CordovaPlugin plugin = (CordovaPlugin) Class.forName(services.get(service)).newInstance();
			plugin.cordova = activity;
			plugins.put(service, plugin);
		}
		return plugins.get(service);
	}

	/** Runs the action of the service's plugin with the JSON array of arguments. */
	@JavascriptInterface
	public void exec(String service, String action, String callbackId, String arguments) {
		CallbackContext callback = new CallbackContext(callbackId, webView);
		try {
			CordovaPlugin plugin = getPlugin(service);
			if (plugin == null || !plugin.execute(action, new JSONArray(arguments), callback)) {
				callback.error("No action " + service + "." + action);
			}
		} catch (Exception e) {
			callback.error(String.valueOf(e.getMessage()));
		}
	}
}
