/*
 * Supplies ActionItem menu entries to a list view. It inflates menu_item rows and fills each row's
 * icon, label and click handler from the item's menuType. Type 100 opens the main screen and type
 * 105 saves the shown image, through listeners that later read this adapter's activity and context
 * fields. Any other type leaves a recycled row's earlier icon, label and listener in place.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.ImageViewerActivity;
import cn.zhui.client67308.R;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter {
	/**
	 * Package-visible so that SaveImageClickListener can reach the viewer activity and its current
	 * image.
	 */
	final ImageViewerActivity activity;
	
	/**
	 * Read by OpenMainClickListener to build and start its intent.
	 */
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ImageViewerAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Ids are just positions, so they do not follow an item if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		View view = convertView;
		// A recycled row is reused only when its tag is a MenuItemHolder; any other row is
		// replaced by a freshly inflated and tagged one.
		if (view == null || view.getTag() == null
				|| !(view.getTag() instanceof MenuItemHolder)) {
			holder = new MenuItemHolder(this);
			// Inflating with a null parent gives a row without the list's layout parameters.
			view = inflater.inflate(R.layout.menu_item, null);

			holder.icon = (ImageView) view.findViewById(R.id.menu_icon);
			holder.label = (TextView) view.findViewById(R.id.menu_label);
			view.setTag(holder);
		} else {
			holder = (MenuItemHolder) view.getTag();
		}

		// Every item is cast to ActionItem; an element of another type throws ClassCastException.
		switch (((ActionItem) items.get(position)).menuType) {
		// go back to the main screen
		case 100:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.ico_home));
			holder.label.setText(activity.getResources().getString(
					R.string.gohome));
			// Each bind sets a new listener, which replaces the one the recycled row had.
			view.setOnClickListener(new OpenMainClickListener(this));
			break;
		// save the shown image
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.ico_saveimg));
			holder.label.setText(activity.getResources().getString(
					R.string.saveimg));
			view.setOnClickListener(new SaveImageClickListener(this));
			break;
		}

		return view;
	}
}
