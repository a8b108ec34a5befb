package unnamed;

/** Told the result code of a screen started from its owner. */
public interface ActivityCallback {
	void onResult(int result);
}
