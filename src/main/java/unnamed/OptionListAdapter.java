/*
 * Supplies the rows of the option list. Each OptionItem becomes an inflated row with its label, an
 * icon chosen by position and a click listener chosen by its action id. Rows are recycled through
 * a ViewHolder kept in the view tag. Every row also gets a touch listener that knows its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	/**
	 * Raw list expected to hold only OptionItem objects, since getItemId and getView cast each
	 * element.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The item id is the action id, not the position.
		OptionItem item = (OptionItem)items.get(pos);
		return item.actionId;
	}

	@Override
	public final View getView(int pos, View row, ViewGroup parent) {
		OptionItem item = (OptionItem)items.get(pos);
		ViewHolder holder = null;
		// A null entry gets no binding, and the passed-in row, possibly null, is returned
		// unchanged.
		if(item == null) return row;
		// A recycled row without a tag holder gets a fresh inflated row and holder as well.
		if(row == null || row.getTag() == null) {
			holder = new ViewHolder(this);
			row = inflater.inflate(R.layout.option_item, null);
			holder.title = (TextView)row.findViewById(R.id.option_title);
			holder.icon = (ImageView)row.findViewById(R.id.option_icon);
			row.setTag(holder);
		} else {
			holder = (ViewHolder)row.getTag();
		}
		holder.title.setText(item.label);
		// With shiftIcons, position 0 uses icon_menu0 and positions 1 to 5 use the next number up,
		// so icon_menu1 is skipped and position 2 shows icon_menu3. Positions above 5 get no icon
		// set here.
		if(activity.shiftIcons) {
			switch(pos) {
				case 0:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + pos));
					break;
				case 1:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (pos + 1)));
					break;
				case 2:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (pos + 1)));
					break;
				case 3:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (pos + 1)));
					break;
				case 4:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (pos + 1)));
					break;
				case 5:
					holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + (pos + 1)));
					break;
			}
		} else {
			// Without shifting, the icon name is icon_menu plus the position, so position 4 shows
			// icon_menu4.
			holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, "icon_menu" + pos));
		}

		// Action ids 1 to 7 each get their own listener, which receives this adapter so it can
		// reach the activity; other ids get no click listener set here.
		switch(item.actionId) {
			case 1:
				row.setOnClickListener(new AboutClickListener(this));
				break;
			case 2:
				row.setOnClickListener(new LocalSettingsClickListener(this));
				break;
			case 3:
				row.setOnClickListener(new UpdateClickListener(this));
				break;
			case 4:
				row.setOnClickListener(new ShareClickListener(this));
				break;
			case 5:
				row.setOnClickListener(new ManageAccountClickListener(this));
				break;
			case 6:
				row.setOnClickListener(new PayClickListener(this));
				break;
			case 7: 
				row.setOnClickListener(new LogoutOptionClickListener(this));
				break;
		}
		row.setOnTouchListener(new ItemTouchListener(this, pos));
		// Resets the list background each time a row is bound.
		activity.listView.setBackgroundResource(R.drawable.option_list_bg);
		return row;
	}
}
