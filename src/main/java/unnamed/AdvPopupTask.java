/*
 * Decides off the UI thread whether a startup advert is due, waits for it to finish, and then
 * hands the activity on to plugin setup and URL loading. Every UI step is posted to gap.handler.
 * Two PhoneGap latches order the steps: the ready latch gates the check on whether the advert is
 * showing, and the done latch gates URL loading.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {
	final PhoneGap gap;
	
	public AdvPopupTask(PhoneGap gap) {
		this.gap = gap;
	}

	public final void run() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences prefs = gap.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// Stores a PrefsHelper over the private "login" preferences in the gap, so the last-popup
		// time can be read here and written below.
		PhoneGap.setPrefs(gap, new PrefsHelper(prefs));
		try {
			// The advert pops up only after the configured number of minutes since the last popup
			if (this.gap.advInfo != null) {
				// With no saved time the default of 1900 is used, so a first run counts as long
				// overdue.
				Date last = format.parse(PhoneGap.getPrefs(gap).getString("LastAdvPopupDate",
						"1900-01-01 00:00:00"));
				// Example: a last popup at 10:00:00 with intervalMinutes 30 becomes 10:30:00, and
				// the advert is posted only if now is later than that.
				last.setTime(last.getTime() + this.gap.advInfo.intervalMinutes * 1000 * 60);
				if (last.before(now)) {
					this.gap.handler.post(new AdvShowRunnable(this));
				} else {
					PhoneGap.getAdvReadyLatch().countDown();
				}
			} else {
				PhoneGap.getAdvReadyLatch().countDown();
			}
			// Blocks this thread until the ready latch is released, either by a countDown above or
			// by other code once the advert path has run.
			PhoneGap.getAdvReadyLatch().await();

			if (PhoneGap.isAdvShowing(gap)) {
				this.gap.handler.post(new AdvDelayRunnable(this));
				// The time is saved only when the advert really showed, so a skipped popup keeps
				// the interval counting from the previous one.
				PhoneGap.getPrefs(gap).putString("LastAdvPopupDate", format.format(now));
			} else {
				PhoneGap.getAdvDoneLatch().countDown();
			}
			this.gap.handler.post(new AddPluginRunnable(this));
			// Plugins are added first, but the page loads only once the done latch opens, which
			// happens when the advert is closed or was never shown.
			PhoneGap.getAdvDoneLatch().await();
			this.gap.handler.post(new LoadUrlRunnable(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
