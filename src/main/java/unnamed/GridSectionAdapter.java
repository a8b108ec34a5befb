/*
 * Adapter that shows the grid view's sections as square image cells. It takes the section list
 * from the grid view when built and creates or reuses one image view per cell. Each section's
 * image is loaded at cell size, and a click listener runs the section's chosen action. The refresh
 * task replaces its item list and notifies it when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.MyGridImageView;
import cn.zhui.client67308.view.CListGridView;

import java.util.ArrayList;

public final class GridSectionAdapter extends BaseAdapter {
    /**
     * Package-visible so the refresh task can point it at the view's current section list.
     */
    ArrayList items;
    /**
     * Read by the click listener as the context for running actions.
     */
    BaseActivity activity;
    private CListGridView listView;

    GridSectionAdapter(CListGridView listView, BaseActivity activity) {
        this.listView = listView;
        items = CListGridView.getSections(listView);
        this.activity = activity;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView;
        Section section = (Section) items.get(position);
        if (convertView == null) {
            // A null section with no view to recycle returns null instead of a cell.
            if (section == null) {
                return null;
            }
            imageView = new MyGridImageView(activity, true);
            // Cells are square at the view's cell size, unlike the image-text grid, which adds 30
            // to the height.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)));
            imageView.setAdjustViewBounds(false);
        } else {
            imageView = (MyGridImageView) convertView;
        }
        String url = Api.imageUrl(activity, section.imageUrl, CListGridView.getCellSize(listView), CListGridView.getCellSize(listView));
        activity.imageLoader.load(activity, url, imageView, activity.defaultImage, 0, 0, null, 0);
        imageView.setClickable(true);
        // Replaced on every bind, so a recycled cell acts on the section now at its position.
        imageView.setOnClickListener(new GridItemClickListener(this, section));
        return imageView;
    }
}
