/*
 * List adapter for the payment-method screen. It shares PaylistActivity's payItems list rather
 * than copying it, and turns each PayItem into a row showing a logo and a name. Each row gets a
 * PayItemClickListener bound to its position, and that listener starts the payment for the row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client67308.PaylistActivity;
import cn.zhui.client67308.R;

import java.util.ArrayList;

public final class PayAdapter extends BaseAdapter 
{
    private LayoutInflater inflater;
    ArrayList payItems;
    Context context;
    final PaylistActivity activity;

    public PayAdapter(PaylistActivity activity, Context context) 
    {
    	this.activity = activity;
        this.payItems = activity.payItems;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return payItems.size();
    }

    public final Object getItem(int position) {
        return payItems.get(position);
    }

    public final long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the payitem layout.
        View layoutView = inflater.inflate(R.layout.payitem, null);
        ImageView logo = (ImageView) layoutView.findViewById(R.id.logo);
        TextView name = (TextView) layoutView.findViewById(R.id.payname);
        // The logo is found by name: for example, logoId 2 resolves the drawable paylogo_2 in the
        // app package, and getIdentifier returns 0 when no drawable has that name.
        logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem) payItems.get(position)).logoId, "drawable", activity.getPackageName()));
        name.setText(((PayItem) payItems.get(position)).name);
        layoutView.setOnClickListener(new PayItemClickListener(this, position));
        return layoutView;
    }

}
