/*
 * Builds the home screen from the home data, list data and menu items that the main activity
 * exposes through static accessors. When the home data has neither HTML nor a module page, the
 * list data is shown in a grid or a list. Otherwise the HTML goes into the web view, or the module
 * page is laid out. It then sizes the bottom menu grid and, the first time a menu adapter is
 * needed, starts the login check task. Finally it reveals the home body where needed and clears
 * the loading flags.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.main;

public final class ContentLoader implements Runnable {
	private main activity;

	public ContentLoader(main activity) {
		this.activity = activity;
	}

	public final void run() {
		boolean loaded = false;
		// Neither HTML nor a module page, so the native item view is used. The HTML check runs
		// first, so html must not be null here.
		if (main.getHomeData(this.activity).html.equals("")
				&& main.getHomeData(this.activity).modulePage == null) {
			// Display mode 0 picks the grid; any other value picks the list, whose rows also show
			// the comment column.
			if (main.getHomeData(this.activity).displayMode == 0) {
				SimpleAdapter adapter = new SimpleAdapter(this.activity,
						main.getListData(this.activity),
						R.layout.home_grid_item,
						new String[] { "ItemImage", "ItemText" },
						new int[] { R.id.item_image, R.id.item_text });
				// The other view is hidden before this one is shown, so only one of grid and list
				// is ever visible.
				main.getListView(this.activity).setVisibility(View.GONE);
				main.getGridView(this.activity).setVisibility(View.VISIBLE);
				main.getGridView(this.activity).setAdapter(adapter);
				main.getGridView(this.activity).setOnItemClickListener(new HomeItemClickListener(
						this.activity));
			} else {
				SimpleAdapter adapter = new SimpleAdapter(this.activity,
						main.getListData(this.activity),
						R.layout.home_list_item,
						new String[] { "ItemImage", "ItemText",
								"ItemComment" }, new int[] {
								R.id.row_image, R.id.row_text, R.id.row_comment });
				main.getGridView(this.activity).setVisibility(View.GONE);
				main.getListView(this.activity).setVisibility(View.VISIBLE);
				main.getListView(this.activity).setAdapter(adapter);
				main.getListView(this.activity).setOnItemClickListener(new HomeItemClickListener(
						this.activity));
			}

		} else {
			((TextView) this.activity.findViewById(R.id.loading_text))
					.setText(R.string.home_loading);
			// HTML wins over a module page when both are set. It is loaded against the app's base
			// URL so that relative links resolve.
			if (!main.getHomeData(this.activity).html.equals("")) {
				main.getWebView(this.activity).loadDataWithBaseURL(
						Api.getBaseUrl(this.activity, ""),
						main.getHomeData(this.activity).html,
						"text/html", "utf-8", "");

			} else {
				// A color of zero is treated as unset and leaves the layout's current background
				// alone.
				if (main.getHomeData(this.activity).modulePage.backgroundColor != 0) {
					main.getModuleLayout(this.activity).setBackgroundColor(
							main.getHomeData(this.activity).modulePage.backgroundColor);
				}
				if (main.getHomeData(this.activity).modulePage.backgroundImage != null
						&& !main.getHomeData(this.activity).modulePage.backgroundImage
								.equals("")) {
					// The background image is fetched by a separate task, so the page below is
					// laid out without waiting for it.
					new BackgroundImageTask(this.activity, main.getModuleLayout(this.activity),
							main.getHomeData(this.activity).modulePage.backgroundImage)
							.start(new Object[] {});
				}
				Api.debug("addModulePage           2");
				// The page is only revealed when the module manager accepts it. If it returns
				// false, the loading panel stays visible.
				if (main.getModuleManager(this.activity)
						.addModulePage(main.getHomeData(this.activity).modulePage,
								null)) {
					main.getModuleLayout(this.activity).setVisibility(View.VISIBLE);
					this.activity.findViewById(R.id.loading_panel)
							.setVisibility(View.GONE);
					this.activity.findViewById(R.id.home_content)
							.setVisibility(View.GONE);
					this.activity
							.findViewById(R.id.home_body)
							.setVisibility(View.VISIBLE);
					this.activity
							.findViewById(R.id.menu_bar)
							.setVisibility(View.VISIBLE);
					main.setLoaded(true);
					main.setLoading(this.activity, false);
				}
			}
			// Marks that this branch handles its own reveal, so the generic reveal below is
			// skipped even when addModulePage failed.
			loaded = true;
		}
		if (main.getMenuItems(this.activity).size() > 0) {
			// One column per menu item keeps all entries on a single row.
			main.getMenuGrid(this.activity).setNumColumns(
					main.getMenuItems(this.activity).size());
			DisplayMetrics dm = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int square;
			// Example: a 480 px wide screen gives (480 - 40) / 4 = 110 px. Screens up to 320 px
			// wide use 60, and anything wider than 480 uses 120.
			if (dm.widthPixels <= 320) {
				square = 60;
			} else if (dm.widthPixels <= 480) {
				square = (dm.widthPixels - 40) / 4;
			} else {
				square = 120;
			}
			main.getMenuGrid(this.activity).setColumnWidth(
					square);
			// The adapter, click listener and login check are created only on the first run; later
			// runs keep the existing adapter.
			if (main.getMenuAdapter(this.activity) == null) {
				main.setMenuAdapter(this.activity, new MenuGridAdapter(
						this.activity, this.activity, main.getMenuItems(this.activity)));
				main.getMenuGrid(this.activity)
						.setAdapter(main.getMenuAdapter(this.activity));
				main.getMenuGrid(this.activity).setOnItemClickListener(
						new HomeItemClickListener(this.activity));
				main.setLoginCheckTask(this.activity, new LoginCheckTask(
						this.activity, null, false, null));
				// From Honeycomb on, execute() runs tasks one after another, so the thread pool
				// executor lets the login check run alongside other tasks.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					main.getLoginCheckTask(this.activity)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
									new Object[] {});
				} else {
					main.getLoginCheckTask(this.activity).execute(
							new Object[] {});
				}
			}
		} else {
			main.getMenuGrid(this.activity).setVisibility(View.GONE);
		}
		// Reached only on the native grid or list path, which swaps the loading panel for the home
		// body and sets the home background.
		if (!loaded) {
			this.activity.findViewById(R.id.home_root).setBackgroundResource(
					R.drawable.home_background);
			this.activity.findViewById(R.id.loading_panel).setVisibility(View.GONE);
			this.activity.findViewById(R.id.home_body).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.menu_bar).setVisibility(View.VISIBLE);
		}
		// The loading flags are cleared on every path, including when the module page was
		// rejected.
		main.setLoaded(true);
		main.setLoading(this.activity, false);
	}
}
