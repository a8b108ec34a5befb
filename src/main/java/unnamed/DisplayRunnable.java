/*
 * Runs on the UI thread with the logistic result that RefreshRunnable fetched. On success it gives
 * the first entry of each calendar day a day label and blanks the label of the others. A label for
 * today or yesterday becomes the matching string. It then hands the entries to the view's adapter
 * and writes the days and hours since the last entry into the wait text. The last-seen year, month
 * and day live on the view and carry from one entry to the next, so a day whose entries are not
 * adjacent gets a label each time it comes back. On a failed status it posts a runnable that shows
 * the status message.
 */
package unnamed;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class DisplayRunnable implements Runnable {

    DisplayRunnable(final RefreshRunnable owner,
            final LogisticResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            for (int i = 0; i < result.data.entries.size(); i++) {
                try {
                    LogisticEntry entry = (LogisticEntry) result.data.entries.get(i);
                    // Each time is parsed with the view's date format. If parsing throws, this
                    // entry keeps whatever dayLabel it already had and the loop moves on.
                    Date created = WeShopLogisticView.getDateFormat(owner.owner.view)
                            .parse(entry.time);

                    // The first entry always gets a day label and seeds the last-seen year, month
                    // and day.
                    if (i == 0) {
                        WeShopLogisticView.setLastYear(owner.owner.view, created.getYear());
                        WeShopLogisticView.setLastMonth(owner.owner.view, created.getMonth());
                        WeShopLogisticView.setLastDay(owner.owner.view, created.getDate());

                        // The label is the text between the first "-" and the first space, so a
                        // time shaped like year-month-day hour:minute:second gives month-day.
                        int dateStart = entry.time.indexOf("-") + 1;
                        int dateEnd = entry.time.indexOf(" ");
                        entry.dayLabel = entry.time.substring(dateStart, dateEnd);
                    } else {

                        // only the first entry of each day gets a day label
                        if (WeShopLogisticView.getLastYear(owner.owner.view) == created.getYear()
                                && WeShopLogisticView.getLastMonth(owner.owner.view) == created.getMonth()
                                && WeShopLogisticView.getLastDay(owner.owner.view) == created.getDate()) {
                            // An empty label marks a row that continues the same day, and
                            // LogisticAdapter hides the header for it.
                            entry.dayLabel = "";
                        } else {
                            WeShopLogisticView.setLastYear(owner.owner.view,
                                    created.getYear());
                            WeShopLogisticView.setLastMonth(owner.owner.view,
                                    created.getMonth());
                            WeShopLogisticView.setLastDay(owner.owner.view,
                                    created.getDate());

                            int dateStart = entry.time.indexOf("-") + 1;
                            int dateEnd = entry.time.indexOf(" ");
                            entry.dayLabel = entry.time.substring(dateStart, dateEnd);
                        }
                    }

                    // Every entry that starts a new day, entry 0 as well, is checked against today
                    // and yesterday.
                    if (!entry.dayLabel.equals("")) {
                        // The label is compared with today and then, one day on, with yesterday. A
                        // day plus one can never equal that same day, so at most one of the two
                        // replacements applies.
                        Date now = new Date();

                        if (created.getYear() == now.getYear()
                                && created.getMonth() == now
                                        .getMonth()
                                && created.getDate() == now.getDate()) {
                            entry.dayLabel = WeShopLogisticView
                                    .getActivity(owner.owner.view).getString(
                                            R.string.logistic_today);
                        }

                        // the entry's day plus one matching today means it was yesterday
                        CalendarHelper calendar = new CalendarHelper(
                                created);
                        calendar.addDays(1);

                        if (calendar.getYear() == now.getYear()
                                && calendar.getMonth() == now
                                        .getMonth()
                                && calendar.getDay() == now.getDate()) {
                            entry.dayLabel = WeShopLogisticView
                                    .getActivity(owner.owner.view).getString(
                                            R.string.logistic_yesterday);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The adapter gets the same list the loop just labelled and is then told to redraw.
            WeShopLogisticView.getLogisticAdapter(owner.owner.view).setItems(result.data.entries);
            WeShopLogisticView.getLogisticAdapter(owner.owner.view).notifyDataSetChanged();

            try {
                if (result.data.entries.size() > 0) {
                    Date today = new Date();

                    // After this block the view's stored year, month and day hold today's date
                    // rather than the last entry's.
                    WeShopLogisticView.setLastYear(owner.owner.view, today.getYear());
                    WeShopLogisticView.setLastMonth(owner.owner.view, today.getMonth());
                    WeShopLogisticView.setLastDay(owner.owner.view, today.getDate());

                    // Elapsed time is measured from the last entry in the list, not from the
                    // highlighted first one.
                    String date = ((LogisticEntry) result.data.entries.get(
                            result.data.entries.size() - 1)).time;
                    Date last = WeShopLogisticView.getDateFormat(owner.owner.view).parse(date);
                    // Days are the millisecond gap in whole days, and hours are the total whole
                    // hours minus those days times 24. For example, a gap of 53 hours gives days 2
                    // and hours 53 - 48 = 5, so "#" becomes 2 and "*" becomes 5.
                    long days = (today.getTime() - last.getTime()) / 1000l
                            / 24l / 60l / 60l;
                    long hours = (today.getTime() - last.getTime()) / 1000l
                            / 60l / 60l - days * 24;
                    WeShopLogisticView.getWaitText(owner.owner.view).setText(
                            WeShopLogisticView
                                    .getActivity(owner.owner.view)
                                    .getString(R.string.logistic_wait)
                                    .replace("#", String.valueOf(days))
                                    .replace("*", String.valueOf(hours)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // On a failed status the list is left as it was, and the message is shown through a
            // separate runnable posted to the view's UI handler.
            WeShopLogisticView.getUiHandler(owner.owner.view).post(new ShowMessageRunnable(this));
        }
    }

    final RefreshRunnable owner;
    final LogisticResult result;
}
