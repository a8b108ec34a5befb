/*
 * Feeds a CListView with rows built from a list of ActionItem objects, each row showing an icon
 * and a title. A row is inflated once and reused through an ItemViewHolder kept as the view's tag.
 * Each bind recolors the title by whether the row is the list's selected position, then attaches
 * an ActionClickListener that uses this adapter's listView and activity to open the item.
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
import cn.zhui.client67308.view.CListView;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
   private LayoutInflater inflater;
   private ArrayList items;
   /**
    * Read by ActionClickListener to select and open the tapped item, so it is package-visible.
    */
   final CListView listView;
   BaseActivity activity;


   public ActionListAdapter(CListView listView, BaseActivity activity, ArrayList items) {
      this.listView = listView;
      this.activity = activity;
      inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.items = items;
   }

   public final int getCount() {
      return items.size();
   }

   public final Object getItem(int position) {
      return items.get(position);
   }

   public final long getItemId(int position) {
      // The position doubles as the id, so ids shift whenever items changes.
      return position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionItem item = (ActionItem) items.get(position);
      View view = convertView;
      if (item != null) {
         ItemViewHolder holder = null;
         // A missing tag means this adapter did not inflate convertView, so a fresh row is
         // inflated rather than reused.
         if (convertView == null || convertView.getTag() == null) {
            holder = new ItemViewHolder(this);
            view = inflater.inflate(R.layout.actionlistitem, null);
            holder.nameView = (TextView) view.findViewById(R.id.actionname); // 标题
            holder.iconView = (ImageView) view.findViewById(R.id.actionimg);
            view.setTag(holder);
         } else {
            holder = (ItemViewHolder) convertView.getTag();
         }
         if (CListView.getSelectedPosition(listView) == position) {
            holder.nameView.setTextColor(listView.getResources().getColor(R.color.actionlistitemselect)); // 标题颜色
         } else {
            holder.nameView.setTextColor(listView.getResources().getColor(R.color.actionlistitemnormal)); // 标题颜色
         }
         // Only iconType 10 and 11 set an image here.
         if (item.iconType == 10) {
            holder.iconView.setImageResource(R.drawable.elite);
         } else if (item.iconType == 11) {
            holder.iconView.setImageResource(R.drawable.folder);
         }
         holder.nameView.setText(item.title); // 标题
         // A new listener is attached on every bind, because a reused row may now show a different
         // item.
         holder.nameView.setOnClickListener(new ActionClickListener(this, item));
      }
      return view;
   }
}
