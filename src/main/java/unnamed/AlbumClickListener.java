/*
 * Swaps the activity's container contents for an album detail view when an album in the list is
 * tapped. The adapter supplies the activity, the album list and the cover view. The stored
 * position picks the album, and the shop comes from the cover view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopAlbumCoverView;
import cn.zhui.client67308.view.WeShopAlbumView;

/**
 * 专辑封面点击监听器
 */
final class AlbumClickListener implements View.OnClickListener {

    /**
     * 当前处理适配器
     */
    private WeShopAlbumAdapter adapter;

    /**
     * 选择的专辑位置
     */
    private int position;

    /**
     * 初始化事件
     * 
     * @param adaptReceive
     *            当前处理适配器
     * @param positionReceive
     *            当前位置
     */
    AlbumClickListener(WeShopAlbumAdapter adaptReceive, int positionReceive) {
        this.adapter = adaptReceive;
        this.position = positionReceive;
    }

    /**
     * 点击回调函数
     * 
     * @param v
     *            当前视图
     */
    public final void onClick(View v) {
        // The container is emptied first, so the new album view becomes its only child and
        // replaces the list that held this entry.
        BaseActivity.getContainer(adapter.activity).removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumView albumMainView = new WeShopAlbumView(adapter.activity);
        albumMainView.setLayoutParams(layoutParams);
        // position is captured when the row is bound, so it must still index albums at click time;
        // a list changed in between would pick another item or fail the lookup.
        albumMainView.bind(adapter.activity, (AlbumItem) adapter.albums
                .get(position), WeShopAlbumCoverView.getShop(adapter.coverView));
        BaseActivity.getContainer(adapter.activity).addView(albumMainView);
    }
}
