/*
 * One listener serves both the bottom menu grid and the home item view, and the tapped AdapterView
 * decides which list the position indexes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client67308.main;

import java.util.ArrayList;

/** Runs the action of a tapped home item or bottom menu item. */
public final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public HomeItemClickListener(main activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any parent other than the menu grid is treated as the home items list.
		ArrayList items = parent == main.getMenuGrid(activity) ? main.getMenuItems(activity)
				: main.getHomeData(activity).items;
		ActionHandler.handle(activity, (ActionItem) items.get(position), null);
	}
}
