package unnamed;

import cn.zhui.client67308.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitClickListener parent;
	
	ArgueSubmitTask(ArgueSubmitClickListener listener) {
		this.parent = listener;
	}

	public final void run() {
		try {
			WeShopArgueActivity activity = this.parent.activity;
			
			String orderQuery = WeShopArgueActivity.getOrder(this.parent.activity).queryString;
			String message = WeShopArgueActivity.getMessageEdit(this.parent.activity).getText()
					.toString();
			String url = Api.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderArgue." + Api.pageExtension + "?"
					+ orderQuery + "&msg=" + URLEncoder.encode(message)
					+ Api.getCommonParams(activity);
			LoadResult result = new LoadResult(HttpClient
					.request(activity, url, 0, true, false)
					.getField("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			if (!result.success) {
				ActionHandler.handler.post(new ToastRunnable(this.parent.activity, result.message));
			} else {
				this.parent.activity.setResult(60235);
				this.parent.activity.finish();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.parent.activity).dismiss();
			ActionHandler.showError(this.parent.activity, ex.getMessage(), null);
		}
	}
}
