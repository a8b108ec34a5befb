package unnamed;

/** Where a price load puts what it loaded besides the text view; no field is read yet. */
public final class PriceInfo {
}
