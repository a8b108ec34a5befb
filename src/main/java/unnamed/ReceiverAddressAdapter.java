/*
 * Feeds the receiver address list to a ListView. On every call it reads the receivers from the
 * management view's current list result and keeps no copy of its own. Each row shows a name, an
 * address and a default marker, plus select and edit buttons bound to the row's position. getCount
 * reads the list result's receivers directly, so the row count follows whatever result the view
 * holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
  final WeShopReceiverAddressMgtView view;
  BaseActivity activity;
  private LayoutInflater inflater;

  public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
    this.view = view;
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
  }

  @Override
  public final int getCount() {
    return WeShopReceiverAddressMgtView.getListResult(view).receivers.size();
  }

  @Override
  public final Object getItem(int pos) {
    return WeShopReceiverAddressMgtView.getListResult(view).receivers.get(pos);
  }

  @Override
  public final long getItemId(int pos) {
    // The id is the position itself, so ids are not stable when the list changes.
    return pos;
  }

  @Override
  public final View getView(int pos, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // A recycled row keeps its ViewHolder in the tag, so the five view lookups run only for newly
    // inflated rows.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.receiver_info_adapter_layout, null);
      
      holder = new ViewHolder(this.view);
      holder.selectView = (TextView) convertView.findViewById(R.id.choice_view);
      holder.editView = (TextView) convertView.findViewById(R.id.edit_view);
      holder.addressView = (TextView) convertView.findViewById(R.id.address_view);
      holder.nameView = (TextView) convertView.findViewById(R.id.recv_name_view);
      holder.defaultView = (TextView) convertView.findViewById(R.id.default_view);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ReceiverInfo receiver = (ReceiverInfo) WeShopReceiverAddressMgtView.getListResult(this.view).receivers.get(pos);
    // Visibility is set on both branches, because a recycled row may still show the default marker
    // of an earlier receiver.
    if (receiver.isDefault)
      holder.defaultView.setVisibility(View.VISIBLE);
    else
      holder.defaultView.setVisibility(View.GONE);
    
    holder.addressView.setText(receiver.address);
    holder.nameView.setText(receiver.name);
    // New listeners are set on each bind, because a recycled row's buttons would otherwise keep
    // the position of the row they showed before.
    holder.selectView.setOnClickListener(new ReceiverSelectClickListener(this, pos));
    holder.editView.setOnClickListener(new ReceiverEditClickListener(this, pos));
    
    return convertView;
  }
}
