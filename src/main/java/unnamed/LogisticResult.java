package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** Reply of a package's tracking: the status and its steps, the latest first. */
public final class LogisticResult {
	public LoadResult status;
	public Data data = new Data();

	public static final class Data {
		public ArrayList entries = new ArrayList();
	}

	LogisticResult(ServerReply reply) {
		status = new LoadResult(reply.getField("StatusInfo"));
		JSONArray list = reply.root.optJSONArray("Entries");
		for (int i = 0; list != null && i < list.length(); i++) {
			data.entries.add(new LogisticEntry(list.optJSONObject(i)));
		}
	}
}
