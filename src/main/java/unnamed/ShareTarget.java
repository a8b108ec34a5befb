/*
 * Holds one share option's icon resource, label and type number; the activity argument is not
 * used.
 */
package unnamed;

import cn.zhui.client67308.ShareActivity;

public final class ShareTarget {
	Integer iconRes;
	String label;
	int type;

	public ShareTarget(ShareActivity activity, Integer iconRes, String label, int type) {
		this.iconRes = iconRes;
		this.label = label;
		this.type = type;
	}
}
