package unnamed;

/** A file sent with a form: the file's name, its bytes, the form field and the MIME type. */
public final class FilePart {
	String fileName;
	byte[] data;
	String name;
	String mimeType;

	public FilePart(String fileName, byte[] data, String name, String mimeType) {
		this.fileName = fileName;
		this.data = data;
		this.name = name;
		this.mimeType = mimeType;
	}
}
