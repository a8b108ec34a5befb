/*
 * Sends the evaluation to the order-finish page on a background thread, with the order parameters,
 * the message and the picture ids. Depending on the reply's StatusInfo, or on an exception, it
 * posts SubmitFinishRunnable, SubmitFailRunnable or SubmitErrorRunnable to the view's handler.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
	final SubmitClickListener listener;
	private String picIds;

	SubmitRunnable(SubmitClickListener listener,
			String picIds) {
		super();

		this.listener = listener;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String message = WeShopEvaluationView.getInput(this.listener.view)
					.getText().toString();

			// Pictures without text get the default message.
			if ((message.equals("")) && (!this.picIds.equals(""))) {
				message = WeShopEvaluationView.getActivity(this.listener.view)
						.getString(R.string.weshop_finish_defaultmsg);
			}

			BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
			// The order parameters follow the ? directly, and the message and ids are URL-encoded,
			// so an id list such as "5,9," is sent as 5%2C9%2C.
			String url = Api.getBaseUrl(activity,
					"")
					+ "/weshop/order/WsOrderFinish."
					+ Api.pageExtension
					+ "?"
					+ WeShopEvaluationView.getOrderParams(this.listener.view)
					+ "&msg="
					+ URLEncoder.encode(message)
					+ "&PicIds="
					+ URLEncoder.encode(this.picIds)
					+ Api.getCommonParams(activity);

			ServerReply reply = HttpClient.request(activity, url, 0, true, false);
			LoadResult result = new LoadResult(reply.getField("StatusInfo"));

			if (!result.success) {
				WeShopEvaluationView.getHandler(this.listener.view).post(
						new SubmitFailRunnable(this, result));
			} else {
				WeShopEvaluationView.getHandler(this.listener.view).post(
						new SubmitFinishRunnable(this));
			}
		} catch (Exception e) {
			WeShopEvaluationView.getHandler(this.listener.view).post(
					new SubmitErrorRunnable(this, e));
		}
	}
}
