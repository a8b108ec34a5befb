/*
 * Fetches a shop's album list off the main thread and hands it to the cover view, or shows an
 * error. doInBackground returns null on a failed status or on any exception and keeps the message
 * in error. Back on the main thread, onPostExecute uses that null to choose between showing the
 * error and showing the albums.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.view.WeShopAlbumCoverView;

import org.json.JSONArray;

import java.util.ArrayList;

/** Loads a shop's albums, then lists them, or shows the error. */
public final class AlbumListTask extends AsyncTask<Void, Void, ArrayList> {
	private WeShopAlbumCoverView view;
	private String shop;
	private String error;

	public AlbumListTask(WeShopAlbumCoverView view, String shop) {
		this.view = view;
		this.shop = shop;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		try {
			ServerReply reply = HttpClient.request(WeShopAlbumCoverView.getActivity(view),
					Api.getBaseUrl(WeShopAlbumCoverView.getActivity(view), "") + "/weshop/shop/WsAlbumList."
					+ Api.pageExtension + "?ShopID=" + shop
					+ Api.getCommonParams(WeShopAlbumCoverView.getActivity(view)), 0, true, false);
			LoadResult status = new LoadResult(reply.getField("StatusInfo"));
			error = status.message;
			if (!status.success) {
				return null;
			}
			ArrayList albums = new ArrayList();
			JSONArray list = reply.root.optJSONArray("Albums");
			// A reply without "Albums" gives an empty list rather than an error, so the view gets
			// no rows.
			for (int i = 0; list != null && i < list.length(); i++) {
				albums.add(new AlbumItem(list.optJSONObject(i)));
			}
			return albums;
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList albums) {
		if (albums == null) {
			ActionHandler.showError(WeShopAlbumCoverView.getActivity(view), error, null);
		} else {
			WeShopAlbumCoverView.showAlbums(view, albums);
		}
	}
}
