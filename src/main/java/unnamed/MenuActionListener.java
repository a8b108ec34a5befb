package unnamed;

/** The host's own action on the menu bar. */
public interface MenuActionListener {
	void onAction();
}
