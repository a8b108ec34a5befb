package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A list of action items that travel together, such as a group of start pages. */
public final class ActionItemGroup implements Serializable {
	public List list = new ArrayList();
}
