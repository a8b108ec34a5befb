package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The header of a list: its title, a line of text and the actions shown under them. */
public final class ListHeader implements Serializable {
	public String title;
	public String description;
	public ArrayList actions;

	ListHeader(ServerReply node) {
		title = node.root.optString("Title");
		description = node.root.optString("Description");
		actions = node.getItems("Actions");
	}
}
