/*
 * Runs on the UI thread after a message is sent and appends the returned item to the message list.
 * It compares the new item's time with the view's latest time, stores the new time as the latest,
 * and blanks the item's time when the gap is under 20 minutes. The adapter is created and attached
 * on first use; otherwise it is refreshed and the list scrolls to the last row. The input bar is
 * cleared last.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class MessageAddedRunnable implements Runnable {
    private SendMessageRunnable owner;
    private MessageResult result;

    MessageAddedRunnable(final SendMessageRunnable owner, final MessageResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // With no latest time stored, time stays 0, so the gap is measured from the epoch, far
            // above 20 minutes, and the message keeps its timestamp.
            long time = 0l;
            if (WeShopMessageHistroyListView.getLatestTime(owner.sender.view) != null
                    && !WeShopMessageHistroyListView.getLatestTime(owner.sender.view).equals("")) {
                time = WeShopMessageHistroyListView.getDateFormat(owner.sender.view)
                        .parse(WeShopMessageHistroyListView.getLatestTime(owner.sender.view)).getTime();
            }
            Date current = WeShopMessageHistroyListView.getDateFormat(owner.sender.view).parse(result.item.time);
            // For example, a latest time of 10:00 and a new time of 10:19 give a delta of 19, so
            // the time is blanked; 10:20 gives 20 and the time is kept. A negative delta is also
            // blanked.
            long delta = (current.getTime() - time) / 1000 / 60;

            // The raw time is saved before it may be blanked, so the next message is compared with
            // a real time.
            WeShopMessageHistroyListView.setLatestTime(owner.sender.view, result.item.time);

            // no timestamp for messages within 20 minutes of the previous one
            if (delta < 20) {
                // If parsing throws, the time is left unchanged but the item is still added.
                result.item.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessageList(owner.sender.view).add(result.item);
        if (owner.sender.view.adapter == null) {
            owner.sender.view.adapter = new MessageAdapter(owner.sender.view,
                    WeShopMessageHistroyListView.getActivity(owner.sender.view),
                    WeShopMessageHistroyListView.getMessageList(owner.sender.view));
            WeShopMessageHistroyListView.getMessageListView(owner.sender.view).setAdapter(owner.sender.view.adapter);
        } else {
            owner.sender.view.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getMessageListView(owner.sender.view)
                    .setSelection(WeShopMessageHistroyListView.getMessageList(owner.sender.view).size() - 1);
        }

        WeShopMessageHistroyListView.getInputBar(owner.sender.view).setMessage("");
    }
}
