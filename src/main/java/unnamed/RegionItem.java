/*
 * A region id and name that can be passed as a Parcelable or Serializable extra; CREATOR rebuilds
 * it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region of the picker: a province, city or district.
 */
public final class RegionItem implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;

	public RegionItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id before name, and createFromParcel reads them back in this same order, so the two
	 * must change together.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new RegionItem(in.readInt(), in.readString());
		}

		public Object[] newArray(int size) {
			return new RegionItem[size];
		}
	};
}
