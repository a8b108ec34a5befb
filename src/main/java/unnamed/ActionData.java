/*
 * Holds a title and URL pair for an action. The ActionView argument is ignored.
 */
package unnamed;

import cn.zhui.client67308.view.ActionView;

public final class ActionData {
	public String title;
	public String url;

	public ActionData(ActionView view, String title, String url) {
		this.title = title;
		this.url = url;
	}
}
