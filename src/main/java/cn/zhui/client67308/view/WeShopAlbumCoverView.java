package cn.zhui.client67308.view;

import android.widget.ListView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import unnamed.ActionItem;
import unnamed.AlbumListTask;
import unnamed.WeShopAlbumAdapter;

import java.util.List;

/** A shop's albums (the action's sourceId is the shop), each with its cover and picture count. */
public class WeShopAlbumCoverView extends ListView {
	private BaseActivity activity;
	private String shop;

	public WeShopAlbumCoverView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		shop = item.sourceId;
		activity.setHeader(activity.getString(R.string.albums_title), null);
		new AlbumListTask(this, shop).execute();
	}

	/** Lists the loaded albums. */
	public static void showAlbums(WeShopAlbumCoverView view, List albums) {
		view.setAdapter(new WeShopAlbumAdapter(view, albums, view.activity));
	}

	public static BaseActivity getActivity(WeShopAlbumCoverView view) {
		return view.activity;
	}

	public static String getShop(WeShopAlbumCoverView view) {
		return view.shop;
	}
}
