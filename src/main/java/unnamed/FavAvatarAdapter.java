/*
 * Gives an adapter view one image per FavItem user, loading each avatar at 48 by 48 through the
 * host activity's image loader with its default image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client67308.view.WeShopDetailPageView;

import java.util.List;

/** The avatars of the users who favourited an item. */
public final class FavAvatarAdapter extends BaseAdapter {
	private WeShopDetailPageView view;
	private List users;

	public FavAvatarAdapter(WeShopDetailPageView view, List users) {
		this.view = view;
		this.users = users;
	}

	public int getCount() {
		return users.size();
	}

	public Object getItem(int position) {
		return users.get(position);
	}

	public long getItemId(int position) {
		// The row id is the user's server id, so every element of the list must be a FavItem or
		// this cast fails.
		return ((FavItem) users.get(position)).id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is already an ImageView; otherwise a new one is
		// made in the parent's context.
		ImageView avatar = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(parent.getContext());
		avatar.setContentDescription(((FavItem) users.get(position)).name);
		WeShopDetailPageView.getHostActivity(view).imageLoader.load(parent.getContext(),
				Api.imageUrl(parent.getContext(), ((FavItem) users.get(position)).avatarUrl, 48, 48),
				avatar, WeShopDetailPageView.getHostActivity(view).defaultImage, 0, 0, null, 0);
		return avatar;
	}
}
