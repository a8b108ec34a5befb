/*
 * Stand-in for Apache Cordova's DroidGap (Cordova 2.x), which no registry here serves: an Activity
 * whose web view (appView) runs Cordova plugins. Only the members that the app calls, with the JS
 * bridge in CordovaWebView and PluginManager.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class DroidGap extends Activity {
	public CordovaWebView appView;
	protected FrameLayout root;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new FrameLayout(this);
		setContentView(root);
	}

	/** Makes the web view, behind whatever the root already shows. */
	public void init() {
		appView = new CordovaWebView(this);
		root.addView(appView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public void loadUrl(String url) {
		if (appView == null) {
			init();
		}
		appView.loadUrl(url);
	}
}
