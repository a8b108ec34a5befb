/*
 * Supplies the menu bar's item views from a list of ActionItem objects and recycles views through
 * a MenuItemHolder tag. Types 100, 101, 102 and 105 get fixed icons, labels from resources, and
 * their own click listeners. Any other type gets a built-in icon chosen from its action type,
 * content type and title keywords, or else its icon URL is loaded. Clicking such an entry opens
 * the item through ActionHandler. The listeners reach the bar and the activity through this
 * adapter's package-private fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	/**
	 * The menu bar that owns this adapter; listeners hide it and read its menu listener through
	 * it.
	 */
	final BaseMenuBar bar;
	BaseActivity activity;
	private ArrayList items;
	String title;
	private LayoutInflater inflater;

	public MenuAdapter(BaseMenuBar bar, BaseActivity activity, ArrayList items,
			String title) {
		this.bar = bar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		// The inflater is taken from the activity once and reused for every new row.
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null entry returns convertView as it is, without binding anything to it.
		ActionItem item = (ActionItem) this.items.get(position);
		if (item == null)
			return convertView;

		View view;
		MenuItemHolder holder;
		// A recycled view is reused only if it carries a MenuItemHolder tag. Otherwise menu_item
		// is inflated and its icon and label lookups are cached in a new holder.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof MenuItemHolder))) {
			view = convertView;
			holder = (MenuItemHolder) convertView.getTag();
		} else {
			holder = new MenuItemHolder(this);
			view = this.inflater.inflate(R.layout.menu_item, null);
			holder.icon = ((ImageView) view.findViewById(R.id.menu_icon));
			holder.label = ((TextView) view.findViewById(R.id.menu_label));
			view.setTag(holder);
		}
		// The fixed types take their labels from the bar's resources, not from the item's title.
		switch (item.menuType) {
		case 100:
			holder.icon.setBackgroundResource(R.drawable.ico_home);
			holder.label.setText(this.bar.getResources().getString(R.string.gohome));
			view.setOnClickListener(new HomeClickListener(this));
			break;
		case 101:
			holder.icon.setBackgroundResource(R.drawable.menu_options);
			holder.label.setText(this.bar.getResources().getString(R.string.menu_options));
			view.setOnClickListener(new MenuOptionsClickListener(this));
			break;
		case 102:
			holder.icon.setBackgroundResource(R.drawable.menu_back);
			holder.label.setText(this.bar.getResources().getString(R.string.menu_back));
			view.setOnClickListener(new MenuActionClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundResource(R.drawable.menu_share);
			holder.label.setText(this.bar.getResources().getString(R.string.menu_share));
			view.setOnClickListener(new MenuShareClickListener(this));
			break;
		default:
			int resource = 0;
			// pick a built-in icon from the action type and keywords in the item's name
			try {
				Context context = this.activity;
				int contentType = item.contentType;
				int actionType = item.actionType;
				String name = item.title;
				// The first matching rule wins, so action type 401 or 800 beats any keyword. For
				// type 500 the shop keyword is checked before video, music, forum and map.
				// Example: a type 500 title containing both the shop and map keywords gets the
				// shop icon.
				if (actionType == 401) {
					resource = R.drawable.menu_type401;
				} else if (contentType == 5 && actionType == 1
						&& name.indexOf(context.getString(R.string.kw_photo)) != -1) {
					resource = R.drawable.menu_photo;
				} else if (actionType == 500
						&& name.indexOf(context.getString(R.string.kw_shop)) != -1) {
					resource = R.drawable.menu_shop;
				} else if (actionType == 500
						&& name.indexOf(context.getString(R.string.kw_video)) != -1) {
					resource = R.drawable.menu_video;
				} else if (actionType == 800) {
					resource = R.drawable.menu_type800;
				} else if (actionType == 500
						&& name.indexOf(context.getString(R.string.kw_music)) != -1) {
					resource = R.drawable.menu_music;
				} else if (actionType == 500
						&& name.indexOf(context.getString(R.string.kw_forum)) != -1) {
					resource = R.drawable.menu_forum;
				} else if (actionType == 500
						&& name.indexOf(context.getString(R.string.kw_map)) != -1) {
					resource = R.drawable.menu_map;
				} else if (name.indexOf(context.getString(R.string.kw_message)) == -1
						&& name.indexOf(context.getString(R.string.kw_mail)) == -1) {
					if (name.indexOf(context.getString(R.string.kw_news)) != -1) {
						resource = R.drawable.menu_news;
					} else if (name.indexOf(context.getString(R.string.kw_help)) != -1) {
						resource = R.drawable.menu_help;
					} else if (name.indexOf(context.getString(R.string.kw_about)) != -1) {
						resource = R.drawable.menu_about;
					} else if (actionType == 500) {
						resource = R.drawable.menu_type500;
					} else {
						// Zero means there is no built-in icon, which sends the code to the icon
						// URL below.
						resource = 0;
					}
				} else {
					resource = R.drawable.menu_message;
				}
			} catch (Exception e) {
			}
			// If the keyword matching throws, resource is still 0, so the URL path is taken.
			if (resource != 0) {
				holder.icon.setBackgroundResource(resource);
			} else if (!item.iconUrl.equals("")) {
				// Rewriting 32x32 to 64x64 asks for the larger image. The result is stored back in
				// the item, so later binds find nothing left to replace.
				item.iconUrl = item.iconUrl.replace("32x32", "64x64");
				BaseMenuBar.getImageLoader(this.bar).load(this.activity, item.iconUrl,
						holder.icon, null, 0, 0, null, 0);
			}
			// An empty title leaves whatever label text the layout or the recycled view already
			// had.
			if (!item.title.equals("")) {
				holder.label.setText(item.title);
			}
			// A new listener is made on each bind so that it holds the item now bound to this row.
			view.setOnClickListener(new MenuItemClickListener(this, item));
			break;
		}
		return view;
	}
}
