package unnamed;

/** Told the new value of a picker. */
public interface ValueChangeListener {
	void onValueChanged(int value);
}
