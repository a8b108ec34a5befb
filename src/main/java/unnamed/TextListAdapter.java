/*
 * Adapter that lists actions as text rows with an optional arrow icon for the image-and-text view.
 * Each row is inflated once and reused through a holder stored as its tag. On every bind the title
 * is colored by whether the row is at the selected position, and the icon is picked by the
 * action's icon type. The title also gets a click listener that selects that action and reloads.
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
import cn.zhui.client67308.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridImgTxtView view;

    public TextListAdapter(CListGridImgTxtView view, ArrayList items) {
        this.view = view;
        this.items = items;
        inflater = (LayoutInflater) CListGridImgTxtView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        View row = convertView;
        ActionItem item = (ActionItem) items.get(position);
        // A null action returns the recycled view unchanged, which may itself be null.
        if (item == null) {
            return row;
        }
        // A reused row without a holder tag is treated as new and inflated again.
        if (row == null || row.getTag() == null) {
            holder = new TextViewHolder(this);
            // Inflated with no parent, so the layout file's root layout attributes are not applied
            // to the row.
            row = inflater.inflate(R.layout.list_grid_item_plain, null);
            holder.title = (TextView) row.findViewById(R.id.title);
            holder.icon = (ImageView) row.findViewById(R.id.icon);
            row.setTag(holder);
        } else {
            holder = (TextViewHolder) row.getTag();
        }
        // Every bind sets a color, because a reused row may still carry the selected color from
        // another position.
        if (CListGridImgTxtView.getSelectedIndex(view) == position) {
            holder.title.setTextColor(view.getResources().getColor(R.color.lb));
        } else {
            holder.title.setTextColor(view.getResources().getColor(R.color.la));
        }
        // Icon types 10 and 11 set an icon; any other value clears a recycled row's old icon.
        if (item.iconType == 10) {
            holder.icon.setImageResource(R.drawable.zl_arr);
        } else if (item.iconType == 11) {
            holder.icon.setImageResource(R.drawable.zl_arr_s);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(item.title);
        // The listener goes on the title rather than the whole row, and it is replaced on each
        // bind so a reused row acts on its current action.
        holder.title.setOnClickListener(new TextItemClickListener(this, item));
        return row;
    }
}
