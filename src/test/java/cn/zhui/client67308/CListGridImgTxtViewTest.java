/*
 * Checks the image and text grid screen. Choosing a category reloads the grid with that category's
 * photos and colours its title lb. Clicking a photo reloads the grid with that photo's own set of
 * ids.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.Photo;

public class CListGridImgTxtViewTest extends AppTestBase {

	/**
	 * Reads the photo ids through the adapter; an adapter not yet set gives an empty list.
	 */
	private static List<Long> ids(GridView grid) {
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			ids.add(((Photo) grid.getAdapter().getItem(i)).id);
		}
		return ids;
	}

	@Test
	public void aCategoryThenAPhotoReloadTheGrid() {
		BaseActivity activity = openList(ActionHandler.IMAGE_TEXT_GRID, "gallery");
		GridView grid = activity.findViewById(R.id.imgtxt_grid);
		ListView categories = activity.findViewById(R.id.imgtxt_categories);
		waitFor(() -> categories.getChildCount() == 2 && grid.getChildCount() == 3);
		assertEquals(Arrays.asList(201L, 202L, 203L), ids(grid));

		TextView dogs = categories.getChildAt(1).findViewById(R.id.title);
		click(dogs);
		waitFor(() -> ids(grid).equals(Arrays.asList(202L, 203L)));
		assertEquals(activity.getResources().getColor(R.color.lb), ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());

		// Waits for both new cells to be laid out before clicking the first, photo 202.
		waitFor(() -> grid.getChildCount() == 2);
		click(grid.getChildAt(0));
		waitFor(() -> ids(grid).equals(Arrays.asList(212L, 213L)));

		click(categories.getChildAt(0).findViewById(R.id.title));
		waitFor(() -> ids(grid).equals(Arrays.asList(201L)));
		assertEquals(activity.getResources().getColor(R.color.lb), ((TextView) categories.getChildAt(0).findViewById(R.id.title)).getCurrentTextColor());
	}
}
