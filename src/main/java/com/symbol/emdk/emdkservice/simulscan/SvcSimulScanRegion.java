/*
 * Carries one read region across a binder call as a Parcelable. writeToParcel writes the number,
 * the name, the region type's ordinal and the data as a string. The private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Because the data travels as text, a
 * region rebuilt from a parcel holds a String, whatever object it was built with.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

/** A processed region of a SimulScan read: its number, name, type and the data read from it. */
public class SvcSimulScanRegion extends SvcSimulScanElement {
    public enum RegionType { DEFAULT }

    public RegionType regionType = RegionType.DEFAULT;

    public SvcSimulScanRegion(String name, Object data, int number) {
        super(name, data, number);
    }

    private SvcSimulScanRegion(Parcel in) {
        number = in.readInt();
        name = in.readString();
        // The ordinal indexes values(), so both ends must keep the same constant order.
        regionType = RegionType.values()[in.readInt()];
        data = in.readString();
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(number);
        out.writeString(name);
        out.writeInt(regionType.ordinal());
        out.writeString(data == null ? null : data.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SvcSimulScanRegion> CREATOR = new Parcelable.Creator<SvcSimulScanRegion>() {
        public SvcSimulScanRegion createFromParcel(Parcel in) {
            return new SvcSimulScanRegion(in);
        }

        public SvcSimulScanRegion[] newArray(int size) {
            return new SvcSimulScanRegion[size];
        }
    };
}
