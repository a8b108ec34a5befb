/*
 * Stand-in for the map SDK's map view: a plain area that draws no map. Starting it runs the key
 * check, which refuses (BMapManager).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFDCE8D4);
		BMapManager.checkKey();
	}

	/** The stand-in draws no tiles, so there is nothing to pause. */
	public void onPause() {
	}

	/** Nor any map state to take back. */
	public void onRestoreInstanceState(Bundle state) {
	}
}
