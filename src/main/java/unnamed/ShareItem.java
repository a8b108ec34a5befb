package unnamed;

/** What a page shares: its title. */
public final class ShareItem {
	String title;

	public ShareItem(String title) {
		this.title = title;
	}
}
