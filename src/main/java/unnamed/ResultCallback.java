package unnamed;

/** Told that its owner's job is done. */
public interface ResultCallback {
	void onDone();
}
