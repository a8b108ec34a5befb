/*
 * Supplies ShareTarget rows to the share list. It inflates activity_share_targetitem rows and
 * keeps their icon and label views in a ShareTargetViewHolder stored as the row's tag. On every
 * bind it sets the icon resource and label of the target at that position, so recycled rows are
 * refilled without being inflated again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.R;
import cn.zhui.client67308.ShareActivity;

import java.util.List;

public final class ShareTargetAdapter extends BaseAdapter {
	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;

	public ShareTargetAdapter(ShareActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareTargetViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new ShareTargetViewHolder(this.activity);
			view = inflater.inflate(R.layout.activity_share_targetitem, null);

			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.label = (TextView) view.findViewById(R.id.shareLabel);
			view.setTag(holder);
			
		} else {
			view = convertView;
			// A recycled row is expected to carry the holder tag set in the branch above.
			holder = (ShareTargetViewHolder) convertView.getTag();
		}

		// iconRes is an Integer that is unboxed for setImageResource, so a null value would throw
		// here.
		holder.icon.setImageResource(((ShareTarget) this.items.get(position)).iconRes);
		holder.label.setText(((ShareTarget) this.items.get(position)).label);
		return view;
	}
}
