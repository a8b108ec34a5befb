package unnamed;

/** The closing text row that a photo list in list mode 1 ends with. */
public final class TextSection extends Photo {
}
