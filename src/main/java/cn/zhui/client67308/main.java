package cn.zhui.client67308;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.zhui.push.TuisongService;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.HomeData;
import unnamed.HomeLoadRunnable;
import unnamed.HomePageClient;
import unnamed.LoginCheckTask;
import unnamed.MenuGridAdapter;
import unnamed.ModuleManager;
import unnamed.PrefsHelper;
import unnamed.PushRegistrar;
import unnamed.StartupMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The home screen. It starts the startup sequence, which asks for a login when there is none,
 * then loads the home data and shows it, and binds the push token and starts the background
 * notifications (PushRegistrar). Opened by a share link, it also opens the shared action.
 */
public class main extends Activity {
	/** Whether a login string was found at this start. */
	public static boolean hasRegistered;
	private static boolean loaded;
	/** Released once a login string is known. */
	private static CountDownLatch latch = new CountDownLatch(1);
	/** The push client's token of this device. */
	public static String pushToken;
	/** The app's settings, where the bound push token is kept. */
	private static PrefsHelper spUtil;

	private Handler handler;
	private PrefsHelper prefs;
	private boolean loading;
	private Runnable loadRunnable;
	private HomeData homeData;
	private List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
	private ListView listView;
	private GridView gridView;
	private WebView webView;
	private ViewGroup moduleLayout;
	private ModuleManager moduleManager;
	private GridView menuGrid;
	private MenuGridAdapter menuAdapter;
	private LoginCheckTask loginCheckTask;
	private View splashView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		listView = (ListView) findViewById(R.id.home_list);
		gridView = (GridView) findViewById(R.id.home_grid);
		webView = (WebView) findViewById(R.id.home_web);
		webView.setWebViewClient(new HomePageClient(this));
		moduleLayout = (ViewGroup) findViewById(R.id.module_layout);
		moduleManager = new ModuleManager(this, moduleLayout);
		menuGrid = (GridView) findViewById(R.id.menu_grid);
		splashView = findViewById(R.id.splash);
		latch = new CountDownLatch(1);
		spUtil = new PrefsHelper(getSharedPreferences("cn.zhui.client67308_preferences", MODE_PRIVATE));
		pushToken = TuisongService.getPushToken(this);
		loading = true;
		StartupMonitor monitor = new StartupMonitor(this);
		loadRunnable = new HomeLoadRunnable(monitor);
		new Thread(monitor).start();
		if (getIntent().getData() != null && getIntent().getData().getQueryParameter("AIID") != null) {
			ActionHandler.openShared(this, getIntent().getData().getQueryParameter("AIID"));
		}
	}

	/** The login or registration asked for at startup has ended: the startup goes on. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			Api.loginString = prefs.getString("loginstr");
			if (resultCode != RESULT_OK) {
				finish();
			}
			latch.countDown();
		}
	}

	public static void setHomeData(main activity, HomeData data) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Object each : data.items) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("ItemImage", R.drawable.item_icon);
			row.put("ItemText", ((ActionItem) each).title);
			row.put("ItemComment", ((ActionItem) each).description);
			rows.add(row);
		}
		activity.listData = rows;
		MyApplication.menuItems = data.menu;
		activity.homeData = data;
	}

	public static HomeData getHomeData(main activity) {
		return activity.homeData;
	}

	public static List<Map<String, Object>> getListData(main activity) {
		return activity.listData;
	}

	public static ListView getListView(main activity) {
		return activity.listView;
	}

	public static GridView getGridView(main activity) {
		return activity.gridView;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static ViewGroup getModuleLayout(main activity) {
		return activity.moduleLayout;
	}

	public static ModuleManager getModuleManager(main activity) {
		return activity.moduleManager;
	}

	public static ArrayList getMenuItems(main activity) {
		return activity.homeData.menu;
	}

	public static GridView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static MenuGridAdapter getMenuAdapter(main activity) {
		return activity.menuAdapter;
	}

	public static void setMenuAdapter(main activity, MenuGridAdapter adapter) {
		activity.menuAdapter = adapter;
	}

	public static LoginCheckTask getLoginCheckTask(main activity) {
		return activity.loginCheckTask;
	}

	public static void setLoginCheckTask(main activity, LoginCheckTask task) {
		activity.loginCheckTask = task;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static PrefsHelper getPrefs(main activity) {
		return activity.prefs;
	}

	public static void setPrefs(main activity, PrefsHelper prefs) {
		activity.prefs = prefs;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setLoaded(boolean value) {
		loaded = value;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	/** Readies the session of a known login: the login counts as registered from now on. */
	public static void initSession(main activity) {
		hasRegistered = true;
	}

	public static PrefsHelper getSpUtil() {
		return spUtil;
	}

	public static boolean isServiceRunning(Context context, String className) {
		for (ActivityManager.RunningServiceInfo each : ((ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
			if (each.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Loads the home data and registers for new-content notices, each on a thread of its own. */
	public static void loadContent(main activity) {
		setLoading(activity, true);
		new Thread(activity.loadRunnable).start();
		new Thread(new PushRegistrar(activity)).start();
	}
}
