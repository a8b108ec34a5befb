/*
 * Sends the input bar's text as a message on a background thread. The URL is built from the base
 * URL, the WsMsgAdd page path, the view's query string, the encoded message and the common
 * parameters. The response is wrapped in a MessageResult, and a failure runnable or an
 * added-message runnable is posted to the UI handler. An exception only prints a trace, so nothing
 * is shown and the input text stays.
 */
package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageRunnable implements Runnable {

    public SendMessageRunnable(final MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity =
                    WeShopMessageHistroyListView.getActivity(sender.view);
            String query = WeShopMessageHistroyListView.getInfo(sender.view).query;
            String message = WeShopMessageHistroyListView.getInputBar(sender.view).getMessage();
            String url =
                    Api.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd."
                            + Api.pageExtension + "?" + query;
            // The one-argument URLEncoder.encode uses the platform default charset; the query
            // taken from the view is appended without encoding.
            url += "&Msg=" + URLEncoder.encode(message);
            url += Api.getCommonParams(activity);

            MessageResult result =
                    new MessageResult(HttpClient.fetch(activity, url, 0,
                            true, false));

            if (!result.status.success) {
                WeShopMessageHistroyListView.getUiHandler(sender.view).post(
                        new SendFailedRunnable(this, result));
            } else {
                WeShopMessageHistroyListView.getUiHandler(sender.view).post(
                        new MessageAddedRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final MessageSender sender;
}
