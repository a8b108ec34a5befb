package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a list: its texts, its image and the actions it offers. */
public class Section implements Serializable {
	public String title = "";
	public String description = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();

	Section() {
	}

	Section(ServerReply node) {
		title = node.root.optString("Title");
		description = node.root.optString("Description");
		imageUrl = node.root.optString("ImageUrl");
		actions = node.getItems("Actions");
	}
}
