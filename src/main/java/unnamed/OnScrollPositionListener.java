package unnamed;

/** Told where a list is scrolled: its first shown row, how many are shown, and how many it has. */
public interface OnScrollPositionListener {
	void onScroll(int startIndex, int count, int totalCount);
}
