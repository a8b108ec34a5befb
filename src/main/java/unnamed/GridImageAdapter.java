/*
 * Adapter that shows the image-and-text view's photo list as a grid of image cells. It takes the
 * photo list from the view when built, and it creates or reuses one image view per cell. It then
 * loads each photo's image at cell size and attaches a click listener that reloads the view for
 * that photo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.component.MyGridImageView;
import cn.zhui.client67308.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    ArrayList items;
    private BaseActivity activity;
    final CListGridImgTxtView view;

    GridImageAdapter(CListGridImgTxtView view, BaseActivity activity) {
        this.view = view;
        items = CListGridImgTxtView.getPhotos(view);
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
        if (convertView == null) {
            // A null entry with no view to recycle returns no view at all.
            if (items.get(position) == null) {
                return null;
            }
            imageView = new MyGridImageView(activity, true);
            // Cells are as wide as the cell size and 30 pixels taller, so a cell size of 100 gives
            // 100×130.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(view), CListGridImgTxtView.getCellSize(view) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (MyGridImageView) convertView;
        }
        Photo item = (Photo) items.get(position);
        // The image URL is requested at the cell size in both dimensions, and the activity's
        // default image is passed along to the loader.
        activity.imageLoader.load(activity, Api.imageUrl(activity, item.imageUrl, CListGridImgTxtView.getCellSize(view), CListGridImgTxtView.getCellSize(view)), imageView, activity.defaultImage, 0, 0, null, 0);
        imageView.setClickable(true);
        // A new listener is set on every bind, so a recycled view always acts on the photo now at
        // its position.
        imageView.setOnClickListener(new GridImageClickListener(this, item));
        return imageView;
    }
}
