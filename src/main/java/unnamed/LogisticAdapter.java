/*
 * A list adapter for logistic entries. A row reuses a tagged view when one is given; otherwise it
 * inflates logistic_item and caches its views in a LogisticViewHolder. The first row gets the
 * highlighted background and white text, and the others get the row background and dark grey text.
 * The header appears only for a non-empty dayLabel, and the time cell shows the part of the entry
 * time between the first space and the last colon.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

    public LogisticAdapter(final WeShopLogisticView view,
            final BaseActivity activity, final List items) {
        this.view = view;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * Only swaps the backing list; the caller must then call notifyDataSetChanged for the rows to
     * redraw, as DisplayRunnable does.
     */
    public final void setItems(final List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public final long getItemId(int location) {
        // The position serves as the id, so an id names a row position, not a particular entry.
        return location;
    }

    @Override
    public final View getView(int location, View convertView, ViewGroup parent) {
        LogisticViewHolder holder = null;

        // A convertView without a tag is not reused, and a fresh row is inflated instead.
        if (convertView != null && convertView.getTag() != null) {
            holder = (LogisticViewHolder) convertView.getTag();
        } else {
            holder = new LogisticViewHolder(view);
            convertView = inflater.inflate(R.layout.logistic_item, null);
            holder.header = (TextView) convertView.findViewById(R.id.time);
            holder.time = (TextView) convertView.findViewById(R.id.item_historic_time);
            holder.detail = (TextView) convertView.findViewById(R.id.details_item);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.background);
            convertView.setTag(holder);
        }

        // the newest entry is highlighted
        if (location == 0) {
            holder.background.setBackgroundResource(R.drawable.logistic_latest);
            holder.time.setTextColor(view.getResources().getColor(android.R.color.white));
            holder.detail.setTextColor(view.getResources().getColor(android.R.color.white));
        } else {
            // Both branches set the background and both text colours because a recycled row may
            // still carry the look of row 0.
            holder.background.setBackgroundResource(R.drawable.logistic_row);
            holder.time.setTextColor(Color.parseColor("#444649"));
            holder.detail.setTextColor(Color.parseColor("#444649"));
        }

        LogisticEntry entry = (LogisticEntry) items.get(location);

        // dayLabel must not be null; an empty string hides the header.
        if (entry.dayLabel.equals("")) {
            holder.header.setVisibility(View.GONE);
        } else {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(entry.dayLabel);
        }

        // For a time ending in " 10:30:00", start is just after the space and end is the last
        // colon, so the cell shows "10:30".
        int start = entry.time.indexOf(" ") + 1;
        int end = entry.time.lastIndexOf(":");

        holder.time.setText(entry.time.substring(start, end));
        holder.detail.setText(entry.detail);
        return convertView;
    }

    private WeShopLogisticView view;
    private BaseActivity activity;
    private LayoutInflater inflater = null;
    private List items;
}
