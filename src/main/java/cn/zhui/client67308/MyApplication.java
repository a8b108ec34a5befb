package cn.zhui.client67308;

import android.app.Application;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ActivityStack;
import unnamed.DelayedInitRunnable;
import unnamed.MapGeneralListener;
import unnamed.UserInfo;

import java.util.ArrayList;

/** The application and its shared state. */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** Whether the shop login check found the user logged in. */
	public static boolean loggedIn;
	public static long userId;
	public static long shopId;
	public static int cartCount;
	/** The shop user, after a phone login. */
	public static UserInfo user;
	/** Keywords of the phone login screen's two query buttons; none is set yet. */
	public static String queryKeyword;
	public static String secondQueryKeyword;
	/** The home menu's actions, also offered by each screen's menu bar. */
	public static ArrayList menuItems = new ArrayList();
	/** The open activities, which leaving the app finishes. */
	public static ActivityStack activityStack;
	/** The WeChat SDK, for the WeChat share targets. */
	public static IWXAPI wxApi;
	/** Whether the map SDK took the map key; its key check refuses it. */
	public boolean keyAuthorized = true;
	private boolean loading = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		activityStack = new ActivityStack();
		wxApi = WXAPIFactory.createWXAPI(this, null);
		registerActivityLifecycleCallbacks(activityStack);
		new Handler().post(new DelayedInitRunnable(this));
		// No map key is had; the map SDK tells its check's result to the listener.
		new BMapManager(this).init("", new MapGeneralListener());
	}

	public static void setLoading(MyApplication application, boolean loading) {
		application.loading = loading;
	}
}
