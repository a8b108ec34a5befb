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

/**
 * Text list of action items where the selected index is drawn in another colour and a tap selects
 * that action and reloads.
 */
public final class TextListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    final CListGridImgTxtView view;

    public TextListAdapter(CListGridImgTxtView view3, ArrayList l) {
        view = view3;
        items = l;
        inflater = (LayoutInflater) CListGridImgTxtView.getActivity(view3).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        TextViewHolder tvHolder;
        View view2 = convertView;
        ActionItem item = (ActionItem) items.get(position);
        // A null item returns the convert view unchanged, which may itself be null.
        if (item == null) {
            return view2;
        }
        // A convert view without a tag was not built here, so a new row is inflated and given a
        // holder.
        if (view2 == null || view2.getTag() == null) {
            tvHolder = new TextViewHolder(this);
            view2 = inflater.inflate(R.layout.list_grid_item_plain, null);
            tvHolder.title = (TextView) view2.findViewById(R.id.title);
            tvHolder.icon = (ImageView) view2.findViewById(R.id.icon);
            view2.setTag(tvHolder);
        } else {
            tvHolder = (TextViewHolder) view2.getTag();
        }
        // The colour is set on every bind because a recycled row keeps the colour of its previous
        // position.
        if (CListGridImgTxtView.getSelectedIndex(view) == position) {
            tvHolder.title.setTextColor(view.getResources().getColor(R.color.lb));
        } else {
            tvHolder.title.setTextColor(view.getResources().getColor(R.color.la));
        }
        // Icon types 10 and 11 set an icon; any other value clears a recycled row's old icon.
        if (item.iconType == 10) {
            tvHolder.icon.setImageResource(R.drawable.zl_arr);
        } else if (item.iconType == 11) {
            tvHolder.icon.setImageResource(R.drawable.zl_arr_s);
        } else {
            tvHolder.icon.setImageDrawable(null);
        }
        tvHolder.title.setText(item.title);
        // Only the title is clickable, and its listener is replaced each bind to follow the row's
        // current item.
        tvHolder.title.setOnClickListener(new TextItemClickListener(this, item));
        return view2;
    }
}
