package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The status of a reply: success, the server's message and the actions it suggests. */
public final class LoadResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	/** true when a retry cannot help, so none is offered. */
	public boolean retryDisabled;

	/** Reads a "StatusInfo" node; a missing node counts as a failure. */
	public LoadResult(JSONObject status) {
		if (status != null) {
			success = status.optBoolean("Success");
			message = status.optString("Message");
			actions = new ServerReply(status).getItems("Actions");
			retryDisabled = status.optBoolean("RetryDisabled");
		}
	}
}
