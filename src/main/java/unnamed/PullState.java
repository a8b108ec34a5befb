package unnamed;

/** How far a pull has gone: negative px while pulled down. */
public final class PullState {
	public int offset;
}
