/*
 * Shows a place's card. onCreate sizes the map to the screen's full pixel width by 200 dp high and
 * adds the MapCardView. loadCard then fetches the card on a new thread through CardLoader, which
 * stores it and posts MapCardInitializer to the main thread. The static accessors share the card,
 * the map size and the view fields with those other classes, which fill the views.
 */
package cn.zhui.client67308;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.component.LayoutRelative;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.Api;
import unnamed.DisplayUtil;
import unnamed.MapCardInfo;
import unnamed.MapCardInitializer;
import unnamed.MapCardView;

/**
 * A place's card (the action's sourceId): a map image of it, its title, address, description and
 * phone, which a tap dials.
 */
public class MapCardActivity extends BaseActivity {
	private MapCardInfo card;
	private int mapWidth;
	private int mapHeight;
	private ImageView mapView;
	private TextView titleView;
	private TextView addressView;
	private TextView phoneView;
	private TextView descriptionView;
	private RelativeLayout phoneBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// widthPixels is already in pixels, and the 200 dp height is converted with the screen
		// density, so both sizes are in pixels.
		mapWidth = getResources().getDisplayMetrics().widthPixels;
		mapHeight = DisplayUtil.dipToPx(this, 200);
		getContainer(this).addView(new MapCardView(this, this),
				new LayoutRelative.LayoutParams(LayoutRelative.LayoutParams.MATCH_PARENT,
						LayoutRelative.LayoutParams.MATCH_PARENT));
	}

	/** Loads the card on its own thread, then fills the views on the main thread. */
	public static void loadCard(MapCardActivity activity) {
		// The network call stays off the main thread; each call starts another thread and another
		// fetch.
		new Thread(activity.new CardLoader()).start();
	}

	private final class CardLoader implements Runnable {
		public void run() {
			try {
				MapCardInfo loaded = Api.getMapCard(MapCardActivity.this,
						((ActionItem) getIntent().getSerializableExtra("ActionItem")).sourceId);
				// A failed status shows the server's message and leaves card untouched, so the
				// views are never filled.
				if (!loaded.status.success) {
					ActionHandler.showError(MapCardActivity.this, loaded.status.message, loaded.status);
					return;
				}
				// card is set before the initializer is posted, so that runnable reads the new
				// card through getCard.
				card = loaded;
				runOnUiThread(new MapCardInitializer(MapCardActivity.this));
			} catch (Exception e) {
				// Any exception, whether from the network or from parsing, shows its message with
				// no status object.
				ActionHandler.showError(MapCardActivity.this, e.getMessage(), null);
			}
		}
	}

	public static MapCardInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getMapWidth(MapCardActivity activity) {
		return activity.mapWidth;
	}

	public static int getMapHeight(MapCardActivity activity) {
		return activity.mapHeight;
	}

	public static ImageView getMapView(MapCardActivity activity) {
		return activity.mapView;
	}

	public static void setMapView(MapCardActivity activity, ImageView view) {
		activity.mapView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static RelativeLayout getPhoneBox(MapCardActivity activity) {
		return activity.phoneBox;
	}

	public static void setPhoneBox(MapCardActivity activity, RelativeLayout box) {
		activity.phoneBox = box;
	}
}
