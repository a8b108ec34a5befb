/*
 * Holds one payment method's display name and logo number; PayAdapter shows them and
 * PayItemClickListener branches on the number.
 */
package unnamed;

import cn.zhui.client67308.PaylistActivity;

public final class PayItem {
	String name;
	int logoId;

	public PayItem(PaylistActivity activity, String name,int logoId) {
		this.name = name;
		this.logoId = logoId;
	}
}
