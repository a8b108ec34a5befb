/*
 * Stand-in for the map SDK's listener of its general events: the network state and the result of
 * the map key check.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
