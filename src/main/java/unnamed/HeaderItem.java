package unnamed;

/** A row of a detail list that shows only its text, between a tab's items and its extra items. */
final class HeaderItem extends FeedItem {

	HeaderItem(String text) {
		this.text = text;
	}
}
