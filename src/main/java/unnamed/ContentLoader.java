package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.main;

/**
 * Fills the home screen from the home data with a native grid or list, an HTML page or a module
 * page, then builds the bottom menu. It changes views, so it must run on the UI thread.
 */
public final class ContentLoader implements Runnable {
	private main activity;

	public ContentLoader(main activity) {
		this.activity = activity;
	}

	public final void run() {
		boolean loaded = false;
		// The native grid or list is used only when there is neither HTML nor a module page. html
		// must not be null here.
		if (main.getHomeData(this.activity).html.equals("")
				&& main.getHomeData(this.activity).modulePage == null) {
			// Display mode 0 uses the grid. Any other value uses the list.
			if (main.getHomeData(this.activity).displayMode == 0) {
				SimpleAdapter sa = new SimpleAdapter(this.activity,
						main.getListData(this.activity),
						2130903067,
						new String[] { "ItemImage", "ItemText" },
						new int[] { 2131296288, 2131296289 });
				// The list is set GONE before the grid is shown, so only one of the two is ever
				// visible.
				main.getListView(this.activity).setVisibility(8);
				main.getGridView(this.activity).setVisibility(0);
				main.getGridView(this.activity).setAdapter(sa);
				main.getGridView(this.activity).setOnItemClickListener(new HomeItemClickListener(
						this.activity));
			} else {
				SimpleAdapter sa = new SimpleAdapter(this.activity,
						main.getListData(this.activity),
						2130903091,
						new String[] { "ItemImage", "ItemText",
								"ItemComment" }, new int[] {
								2131296469, 2131296445, 2131296472 });
				main.getGridView(this.activity).setVisibility(8);
				main.getListView(this.activity).setVisibility(0);
				main.getListView(this.activity).setAdapter(sa);
				main.getListView(this.activity).setOnItemClickListener(new HomeItemClickListener(
						this.activity));
			}

		} else {
			((TextView) this.activity.findViewById(2131296493))
					.setText(2131165392);
			// Reaching the else branch with empty html means modulePage is non-null.
			if (!main.getHomeData(this.activity).html.equals("")) {
				main.getWebView(this.activity).loadDataWithBaseURL(
						Api.getBaseUrl(this.activity, ""),
						main.getHomeData(this.activity).html,
						"text/html", "utf-8", "");

			} else {
				// A color of 0 counts as unset, so the layout keeps its own background.
				if (main.getHomeData(this.activity).modulePage.backgroundColor != 0) {
					main.getModuleLayout(this.activity).setBackgroundColor(
							main.getHomeData(this.activity).modulePage.backgroundColor);
				}
				if (main.getHomeData(this.activity).modulePage.backgroundImage != null
						&& !main.getHomeData(this.activity).modulePage.backgroundImage
								.equals("")) {
					new BackgroundImageTask(this.activity, main.getModuleLayout(this.activity),
							main.getHomeData(this.activity).modulePage.backgroundImage)
							.start(new Object[] {});
				}
				Api.debug("addModulePage           2");
				if (main.getModuleManager(this.activity)
						.addModulePage(main.getHomeData(this.activity).modulePage,
								null)) {
					main.getModuleLayout(this.activity).setVisibility(0);
					this.activity.findViewById(2131296492)
							.setVisibility(8);
					this.activity.findViewById(2131296497)
							.setVisibility(8);
					this.activity
							.findViewById(2131296494)
							.setVisibility(0);
					this.activity
							.findViewById(2131296496)
							.setVisibility(0);
					main.setLoaded(true);
					main.setLoading(this.activity, false);
				}
			}
			// This is set even when addModulePage fails, which skips the fallback block below.
			loaded = true;
		}
		if (main.getMenuItems(this.activity).size() > 0) {
			main.getMenuGrid(this.activity).setNumColumns(
					main.getMenuItems(this.activity).size());
			this.activity.getWindowManager()
					.getDefaultDisplay().getWidth();
			main.getMenuItems(this.activity).size();

			DisplayMetrics dm = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int square;
			// Example: a width of 320 gives 60, 400 gives (400 - 40) / 4 = 90, 480 gives 110, and
			// anything wider gives 120.
			if (dm.widthPixels <= 320) {
				square = 60;
			} else if (dm.widthPixels <= 480) {
				square = (dm.widthPixels - 40) / 4;
			} else {
				square = 120;
			}
			main.getMenuGrid(this.activity).setColumnWidth(
					square);
			// The menu adapter and the login check are created only once. Later runs only resize
			// the grid.
			if (main.getMenuAdapter(this.activity) == null) {
				main.setMenuAdapter(this.activity, new MenuGridAdapter(
						this.activity, this.activity, main.getMenuItems(this.activity)));
				main.getMenuGrid(this.activity)
						.setAdapter(main.getMenuAdapter(this.activity));
				main.getMenuGrid(this.activity).setOnItemClickListener(
						new HomeItemClickListener(this.activity));
				main.setLoginCheckTask(this.activity, new LoginCheckTask(
						this.activity, null, false, null));
				// executeOnExecutor exists from API 11 on. Older versions fall back to execute.
				if (Build.VERSION.SDK_INT >= 11) {
					main.getLoginCheckTask(this.activity)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
									new Object[] {});
				} else {
					main.getLoginCheckTask(this.activity).execute(
							new Object[] {});
				}
			}
		} else {
			main.getMenuGrid(this.activity).setVisibility(8);
		}
		if (!loaded) {
			this.activity.findViewById(2131296491).setBackgroundResource(
					2130837744);
			this.activity.findViewById(2131296492).setVisibility(8);
			this.activity.findViewById(2131296494).setVisibility(0);
			this.activity.findViewById(2131296496).setVisibility(0);
		}
		// This runs on every path, so the module-page success path sets these twice.
		main.setLoaded(true);
		main.setLoading(this.activity, false);
	}
}
