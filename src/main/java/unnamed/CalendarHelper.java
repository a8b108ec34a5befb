package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date that can move by days, read the way java.util.Date reads (year - 1900, month from 0). */
final class CalendarHelper {
	private Calendar calendar = Calendar.getInstance();

	CalendarHelper(Date date) {
		calendar.setTime(date);
	}

	void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	int getYear() {
		return calendar.get(Calendar.YEAR) - 1900;
	}

	int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	/** The day of the month. */
	int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
