package unnamed;

/** Where a cart count load puts what it loaded besides the text view; no field is read yet. */
public final class CartCountInfo {
}
