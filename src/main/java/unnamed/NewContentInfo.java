package unnamed;

/** What a new-content notification hands to AlarmAlert. */
final class NewContentInfo {
	int scid;
	int softId;
	long newLastId;
	String newContent;
	int zhuiType;
	int zhuiId;
}
