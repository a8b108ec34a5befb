package unnamed;

import cn.zhui.client67308.PaylistActivity;

public final class PayItem {
	String name;
	int logoId;

	public PayItem(PaylistActivity paramPaylistActivity, String name,int resId) {
		this.name = name;
		this.logoId = resId;
	}
}
