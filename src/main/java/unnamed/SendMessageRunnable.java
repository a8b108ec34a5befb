package unnamed;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the input bar's text on a background thread and posts the outcome to the UI handler.
 */
public final class SendMessageRunnable implements Runnable {

    public SendMessageRunnable(final MessageSender sender) {
        this.owner = sender;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity =
                    WeShopMessageHistroyListView.getActivity(owner.view);
            String infoId = WeShopMessageHistroyListView.getInfo(owner.view).query;
            String type = WeShopMessageHistroyListView.getInputBar(owner.view).getMessage();
            // The info query string is appended as it is after '?'; only the message is
            // URL-encoded.
            String url =
                    Api.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd."
                            + Api.pageExtension + "?" + infoId;
            url += "&Msg=" + URLEncoder.encode(type);
            url += Api.getCommonParams(activity);

            MessageResult result =
                    new MessageResult(HttpClient.fetch(activity, url, 0,
                            true, false));

            // On failure the server message is shown. On success the item is appended to the list.
            if (!result.status.success) {
                WeShopMessageHistroyListView.getUiHandler(owner.view).post(
                        new MessageSentRunnable(this, result));
            } else {
                WeShopMessageHistroyListView.getUiHandler(owner.view).post(
                        new MessageAddedRunnable(this, result));
            }
        } catch (Exception e) {
            // Errors are only logged, and the input bar keeps its text.
            e.printStackTrace();
        }
    }

    final MessageSender owner;
}
