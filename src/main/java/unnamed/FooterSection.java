package unnamed;

/** The closing row that a list in list mode 1 ends with. */
public final class FooterSection extends Section {
}
