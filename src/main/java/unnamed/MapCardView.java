/*
 * Inflates the map card layout and hands each of its views to the activity through static setters.
 * It then asks the activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.MapCardActivity;
import cn.zhui.client67308.R;

public final class MapCardView extends LinearLayout {
	public MapCardView(MapCardActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, R.layout.map_card, this);
		MapCardActivity.setMapView(activity, (ImageView)this.findViewById(R.id.map_image));
		MapCardActivity.setTitleView(activity, (TextView)this.findViewById(R.id.row_text));
		MapCardActivity.setAddressView(activity, (TextView)this.findViewById(R.id.map_address));
		MapCardActivity.setPhoneView(activity, (TextView)this.findViewById(R.id.map_phone));
		MapCardActivity.setDescriptionView(activity, (TextView)this.findViewById(R.id.map_description));
		MapCardActivity.setPhoneBox(activity, (RelativeLayout)this.findViewById(R.id.map_phone_box));
		// Called after every setter, so the views are already registered on the activity when
		// loading begins.
		MapCardActivity.loadCard(activity);
	}
}
