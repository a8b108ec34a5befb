/*
 * Baidu map SDK general listener that logs network and permission state errors. It also shows the
 * same string resource as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client67308.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
	public MapGeneralListener() {
	}

	@Override
	public final void onGetNetworkState(int iError) {
		Api.log("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
			MyApplication.instance.getString(2131165371), Toast.LENGTH_LONG)
			.show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		Api.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Only error 300 shows the toast and clears the application's keyAuthorized flag; other
		// permission errors are just logged.
		if(iError == 300) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(2131165371),
				Toast.LENGTH_LONG).show();
			MyApplication.instance.keyAuthorized = false;
		}
	}
}
