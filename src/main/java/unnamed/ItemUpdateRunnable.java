package unnamed;

/**
 * Defers handling of one entry's action until this runnable runs.
 */
final class ItemUpdateRunnable implements Runnable {
	private ResultFetcher owner;
	private ActionItemEntry item;

	ItemUpdateRunnable(ResultFetcher owner, ActionItemEntry item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		ActionHandler.handle(owner.activity, item.action, owner.listener);
	}
}
