package unnamed;

/** Told when something closes. */
public interface CloseListener {
	void onClose();
}
