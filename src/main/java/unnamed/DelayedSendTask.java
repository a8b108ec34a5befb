package unnamed;

final class DelayedSendTask implements Runnable {
	private ActionItem payInfo;
	private ResultFetcher host;

	DelayedSendTask(ResultFetcher host, ActionItem info) {
		this.host = host;
		this.payInfo = info;
	}

	public final void run() {
		ActionHandler.handleAction(this.host.activity, this.payInfo, this.host.listener);
	}
}
