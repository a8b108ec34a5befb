/*
 * Merges a fetched page of history into the view's message list on the UI thread. The loop treats
 * items as ordered newest first and inserts each at index 0, so the list stays oldest first. While
 * more pages remain, a placeholder sits at the top, and it is removed before the next page is
 * merged. Page 1 builds a new adapter and scrolls to the end, while later pages reuse the list
 * view's adapter. Loading is then cleared, and the page and total counts are copied from the
 * result.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

public final class MessageListUpdateRunnable implements Runnable {

    public MessageListUpdateRunnable(final WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // drop the previous "load more" placeholder row
        if (WeShopMessageHistroyListView.getMessageList(view).size() > 0
                && ((MessageItem) WeShopMessageHistroyListView.getMessageList(view).get(0)).id == 0l) {
            WeShopMessageHistroyListView.getMessageList(view).remove(0);
        }

        if (WeShopMessageHistroyListView.getHistoryResult(view).items.size() > 0) {
            // On page 1 both earliest and latest are seeded from the first, newest item. That
            // item's delta is therefore 0 and its time is blanked, and the latest time gives
            // MessageAddedRunnable its reference for new messages.
            if (WeShopMessageHistroyListView.getCurrentPage(view) == 1) {
                WeShopMessageHistroyListView.setEarliestTime(view,
                        ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items.get(0)).time);
                WeShopMessageHistroyListView.setLatestTime(view,
                        ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items.get(0)).time);
            }

            for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(view).items.size(); i++) {
                MessageItem item = (MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items.get(i);

                try {
                    Date earliest = WeShopMessageHistroyListView.getDateFormat(view)
                            .parse(WeShopMessageHistroyListView.getEarliestTime(view));
                    Date itemDate = WeShopMessageHistroyListView.getDateFormat(view).parse(item.time);
                    // For example, an earliest time of 10:30 and an item at 10:05 give 25, so the
                    // item keeps its time; an item at 10:15 gives 15 and is blanked.
                    long delta = (earliest.getTime() - itemDate.getTime()) / 1000 / 60;
                    // The raw time is stored before blanking, because the next, older item is
                    // compared with it.
                    WeShopMessageHistroyListView.setEarliestTime(view, item.time);

                    // no timestamp for messages within 20 minutes of the next one
                    if (delta < 20) {
                        item.time = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                WeShopMessageHistroyListView.getMessageList(view).add(0,
                        WeShopMessageHistroyListView.getHistoryResult(view).items.get(i));
            }

            // placeholder row shown while older pages remain
            if (WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount
                    > WeShopMessageHistroyListView.getCurrentPage(view)) {
                MessageItem item = new MessageItem();
                WeShopMessageHistroyListView.getMessageList(view).add(0, item);
            }

            if (WeShopMessageHistroyListView.getCurrentPage(view) > 1) {
                view.adapter = (MessageAdapter) WeShopMessageHistroyListView.getMessageListView(view).getAdapter();
                view.adapter.items = WeShopMessageHistroyListView.getMessageList(view);
                view.adapter.notifyDataSetChanged();

                // Selecting the index equal to the number of items just added keeps the view near
                // the rows that were on screen before older rows were inserted above them.
                WeShopMessageHistroyListView.getMessageListView(view)
                        .setSelection(WeShopMessageHistroyListView.getHistoryResult(view).items.size());
            } else {
                view.adapter = new MessageAdapter(view,
                        WeShopMessageHistroyListView.getActivity(view),
                        WeShopMessageHistroyListView.getMessageList(view));
                WeShopMessageHistroyListView.getMessageListView(view).setAdapter(view.adapter);
                // A first page scrolls to the last, newest row.
                WeShopMessageHistroyListView.getMessageListView(view).setSelection(view.adapter.getCount() - 1);
            }
        }

        WeShopMessageHistroyListView.setLoading(view, false);
        // Loading is cleared and the counts are updated even when the page came back empty.
        WeShopMessageHistroyListView.setPageCount(view,
                WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount);
        WeShopMessageHistroyListView.setTotalCount(view,
                WeShopMessageHistroyListView.getHistoryResult(view).paging.totalCount);
    }

    private WeShopMessageHistroyListView view;
}
