package unnamed;

/** Runs the one action that the server resolved an action to. */
final class OpenResultRunnable implements Runnable {
	private ActionItem item;
	private ResultFetcher owner;

	OpenResultRunnable(ResultFetcher owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		ActionHandler.handleAction(this.owner.activity, this.item, this.owner.inner);
	}
}
