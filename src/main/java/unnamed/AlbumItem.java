package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A shop album: its name and images, the first of which is the album's id. */
public final class AlbumItem {
	public String name;
	public List images = new ArrayList();

	AlbumItem(JSONObject album) {
		name = album.optString("Name");
		JSONArray list = album.optJSONArray("Images");
		for (int i = 0; list != null && i < list.length(); i++) {
			images.add(list.optString(i));
		}
	}
}
