package unnamed;

import org.json.JSONObject;

/** The size of a picture, in px. */
public final class PictureSize {
	public int width;
	public int height;

	PictureSize(JSONObject size) {
		width = size.optInt("Width");
		height = size.optInt("Height");
	}
}
