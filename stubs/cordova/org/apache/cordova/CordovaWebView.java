/*
 * Stand-in for Cordova's web view: a WebView with JavaScript on, whose pages reach the plugins
 * through the "cordovaNative" bridge (PluginManager.exec).
 */
package org.apache.cordova;

import android.app.Activity;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(Activity activity) {
		super(activity);
		getSettings().setJavaScriptEnabled(true);
		pluginManager = new PluginManager(activity, this);
		addJavascriptInterface(pluginManager, "cordovaNative");
	}
}
