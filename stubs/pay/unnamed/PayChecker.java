/* Stand-in for the check that the pay client (type 1) is installed: the stand-in client is. */
package unnamed;

import cn.zhui.client67308.PaylistActivity;

public final class PayChecker {
	public PayChecker(PaylistActivity activity) {
	}

	public boolean check() {
		return true;
	}
}
