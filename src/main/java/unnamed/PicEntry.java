package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the evaluation's picture grid: a picture (type 1, source = its file) with its upload
 * progress and whether it can be deleted, or the add cell (type 3) that ends the list.
 */
public final class PicEntry implements Parcelable {
	public int type;
	public String source;
	public int progress;
	public int deletable;

	public PicEntry(int type, String source) {
		this.type = type;
		this.source = source;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(source);
		out.writeInt(progress);
		out.writeInt(deletable);
	}

	public static final Parcelable.Creator<PicEntry> CREATOR = new Parcelable.Creator<PicEntry>() {
		public PicEntry createFromParcel(Parcel in) {
			PicEntry entry = new PicEntry(in.readInt(), in.readString());
			entry.progress = in.readInt();
			entry.deletable = in.readInt();
			return entry;
		}

		public PicEntry[] newArray(int size) {
			return new PicEntry[size];
		}
	};
}
