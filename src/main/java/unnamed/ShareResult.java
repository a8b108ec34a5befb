package unnamed;

import java.io.Serializable;

/** Reply of a share: the status, and the form that shows the shared link. */
public final class ShareResult implements Serializable {
	public LoadResult status;
	private String reply;

	public ShareResult(String reply) throws Exception {
		this.reply = reply;
		status = new LoadResult(new ServerReply(reply).getField("StatusInfo"));
	}

	public ActionForm form() throws Exception {
		return new ActionForm(new ServerReply(reply));
	}
}
