package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/** Helpers of the map card. */
public final class AppUtil {

	/** The URL of a static map image of the place, at the given size, from the server. */
	public static String buildMapUrl(Context context, String location, int width, int height) {
		return Api.imageUrl(context, "/image/map?center=" + URLEncoder.encode(location), width,
				height);
	}
}
