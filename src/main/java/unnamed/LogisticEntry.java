package unnamed;

import org.json.JSONObject;

/** One step of a package's journey: when ("yyyy-MM-dd HH:mm:ss") and what happened. */
public final class LogisticEntry {
	public String time;
	public String detail;
	/** The day shown above the step ("" under the day's first step). */
	public String dayLabel = "";

	LogisticEntry(JSONObject entry) {
		time = entry.optString("Time");
		detail = entry.optString("Detail");
	}
}
