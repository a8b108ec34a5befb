/*
 * Fills the map card screen from the activity's card. It starts loading a map image sized to the
 * map view and copies the title, address, description and phone into their views. It then makes
 * the phone box dial the number and sets the header to the card title. It reads the views through
 * the activity's getters, so they must be registered first, as MapCardView does.
 */
package unnamed;

import cn.zhui.client67308.MapCardActivity;

public final class MapCardInitializer implements Runnable {
	final MapCardActivity activity;

	public MapCardInitializer(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
			// The map url is built from the card location and the map view's width and height; the
			// default image goes to the loader along with the target view.
			activity.imageLoader.load(activity, AppUtil.buildMapUrl(activity,
				MapCardActivity.getCard(activity).location,
				MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)),
				MapCardActivity.getMapView(activity), activity.defaultImage, 0, 0, null, 0);
		MapCardActivity.getTitleView(activity).setText(
			MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(
			MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(
			MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(
			MapCardActivity.getCard(activity).phone);

		MapCardActivity.getPhoneBox(activity).setOnClickListener(new DialClickListener(this));

		activity.setHeader(MapCardActivity.getCard(activity).title,
			null);
	}
}
