/*
 * Opens AlbumActivity for any tapped gallery item and passes every picture URL of the item as a
 * string array; the tapped position is not passed along.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client67308.AlbumActivity;
import cn.zhui.client67308.view.WeShopDetailPageView;

public final class DetailAlbumItemClickListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView detailView;

	public DetailAlbumItemClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getHostActivity(detailView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray with an empty String array returns a String array sized to the list, which this
		// extra needs.
		intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(detailView).item.pictureUrls.toArray(new String[0]));
		WeShopDetailPageView.getHostActivity(detailView).startActivity(intent);
	}
}
