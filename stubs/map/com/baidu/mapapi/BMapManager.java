/*
 * Stand-in for the map SDK's manager. Its key check is the SDK maker's licence check, so this
 * stand-in always refuses it: when a map starts, the listener given to init hears permission
 * error 300.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private static MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	/** Keeps the key and the listener of the map's events. */
	public boolean init(String key, MKGeneralListener generalListener) {
		listener = generalListener;
		return true;
	}

	/** A map starts: the key check refuses. */
	static void checkKey() {
		if (listener != null) {
			listener.onGetPermissionState(300);
		}
	}
}
