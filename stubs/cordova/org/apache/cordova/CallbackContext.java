/* Stand-in for Cordova's callback context: the answer goes to the page's cordova.callbackFromNative. */
package org.apache.cordova;

import android.webkit.WebView;

import org.json.JSONObject;

public class CallbackContext {
	private final String callbackId;
	private final WebView webView;

	public CallbackContext(String callbackId, WebView webView) {
		this.callbackId = callbackId;
		this.webView = webView;
	}

	public void success(String message) {
		answer(true, message);
	}

	public void error(String message) {
		answer(false, message);
	}

	/**
	 * Unlike Cordova, which sends a PluginResult with a status, this stub only evaluates a
	 * callbackFromNative script.
	 */
	private void answer(boolean success, String message) {
		String script = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success
				+ "," + JSONObject.quote(message) + ")";
		webView.post(new Runnable() {
			public void run() {
				webView.evaluateJavascript(script, null);
			}
		});
	}
}
