package unnamed;

/** Told when the user taps Retry on a list's error or empty state. */
public interface OnRetryListener {
	void onRetry();
}
