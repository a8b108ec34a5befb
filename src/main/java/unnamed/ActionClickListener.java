/*
 * Opens a list row's ActionItem when it is tapped. It first makes that item the list's current
 * one, then asks the list to open its current item in the adapter's activity, so the order of the
 * two calls matters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.view.CListView;

final class ActionClickListener implements View.OnClickListener {
   private ActionListAdapter adapter;
   private ActionItem item;


   ActionClickListener(ActionListAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View v) {
      CListView.setCurrentItem(adapter.listView, this.item);
      CListView.openCurrentItem(adapter.listView, adapter.activity);
   }
}
