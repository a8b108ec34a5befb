package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.MapCardActivity;

/**
 * Inflates the map card layout and stores each child view on the activity.
 */
public final class MapCardView extends LinearLayout {
	public MapCardView(MapCardActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, 2130903093, this);
		MapCardActivity.setMapView(activity, (ImageView)this.findViewById(2131296505));
		MapCardActivity.setTitleView(activity, (TextView)this.findViewById(2131296445));
		MapCardActivity.setAddressView(activity, (TextView)this.findViewById(2131296510));
		MapCardActivity.setPhoneView(activity, (TextView)this.findViewById(2131296508));
		MapCardActivity.setDescriptionView(activity, (TextView)this.findViewById(2131296514));
		MapCardActivity.setPhoneBox(activity, (RelativeLayout)this.findViewById(2131296512));
		// Keep loadCard last, so it runs only after every view has been stored on the activity.
		MapCardActivity.loadCard(activity);
	}
}
