package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The status of a reply: success and the server's message. */
public final class LoadResult implements Serializable {
	public boolean success;
	public String message = "";

	/** Reads a "StatusInfo" node; a missing node counts as a failure. */
	public LoadResult(JSONObject status) {
		if (status != null) {
			success = status.optBoolean("Success");
			message = status.optString("Message");
		}
	}
}
