package unnamed;

/**
 * Runs the action that shows together the several actions the server resolved an action to.
 */
final class OpenResultListRunnable implements Runnable {
	private ResultFetcher owner;
	private ActionItemEntry result;

	OpenResultListRunnable(ResultFetcher owner, ActionItemEntry result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		ActionHandler.handle(owner.activity, result.action, owner.inner);
	}
}
