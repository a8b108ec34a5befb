package unnamed;

import java.io.Serializable;

/**
 * The group an action was opened from. With inner set, the screen shows the group's items as tabs
 * and opens each inside itself.
 */
public final class InnerItem implements Serializable {
	public boolean inner;
	public ActionItemGroup group;
	public ActionItem current;

	public InnerItem(boolean inner, ActionItemGroup group, ActionItem current) {
		this.inner = inner;
		this.group = group;
		this.current = current;
	}
}
