package unnamed;

/** Told when the user pulls a list down at its top to refresh it. */
public interface OnRefreshListener {
	void onRefresh();
}
