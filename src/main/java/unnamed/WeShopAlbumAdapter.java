/*
 * Binds album items to list rows. Each row shows a thumbnail and the album name with a count, and
 * tapping a row opens that album through AlbumClickListener. Rows are recycled through an
 * AlbumViewHolder kept in the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopAlbumCoverView;

import java.util.List;

/**
 * 用于处理专辑的Adapter
 */
public final class WeShopAlbumAdapter extends BaseAdapter {
    /**
     * 专辑列表数据
     */
    public List albums;

    /**
     * 顶层控件
     */
    public BaseActivity activity;

    /**
     * 顶层视图
     */
    final WeShopAlbumCoverView coverView;

    /**
     * 初始化Adapter
     * 
     * @param albumsReceive
     *            数据项列表
     * @param activityReceive
     *            顶层视图
     */
    public WeShopAlbumAdapter(WeShopAlbumCoverView callView,
            List albumsReceive, BaseActivity activityReceive) {
        super();
        coverView = callView;
        albums = albumsReceive;
        activity = activityReceive;
    }

    /**
     * 获取items的数目
     */
    public final int getCount() {
        return albums.size();
    }

    /**
     * 获取对应位置的item
     */
    public final Object getItem(int position) {
        return albums.get(position);
    }

    /**
     * 获取对应位置的item id
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 获取对应位置的View
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        final AlbumItem albumItem = (AlbumItem) albums.get(position);
        final AlbumViewHolder holder;
        View returnView;
        // Any non-null tag is cast to AlbumViewHolder, so a recycled row must carry only that tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (AlbumViewHolder) convertView.getTag();
            returnView = convertView;
        } else {
            holder = new AlbumViewHolder(coverView);
            returnView = LayoutInflater.from(activity).inflate(
                    R.layout.wspot_album_item, null);
            holder.imageView = (ImageView) returnView
                    .findViewById(R.id.wspot_album_image);
            holder.nameView = (TextView) returnView
                    .findViewById(R.id.wspot_album_name);
            returnView.setTag(holder);
        }
        // 有图片时采用下标1的图片作为缩略图，否则采用默认封面
        if (albumItem.images.size() > 1 && albumItem.images.get(1) != null) {
            activity.imageLoader.load(activity, Api.imageUrl(activity, albumItem.images
                    .get(1)
                    + "", 64, 64), holder.imageView, null, 0, 0, null, 5);
        } else {
            holder.imageView.setImageResource(R.drawable.pm_green_album_cover);
        }
        // The count shown is the image count minus one. Example: 4 images show "(3)", and an empty
        // list shows "(-1)".
        holder.nameView.setText(albumItem.name + "("
                + (albumItem.images.size() - 1) + ")");
        // 添加相册点击监听器
        returnView.setOnClickListener(new AlbumClickListener(this, position));
        // The click listener set just above is created anew on each bind, so a recycled row opens
        // the album at its current position.
        return returnView;
    }
}
