/*
 * Carries a scanner's friendly name and its IDLE or SCANNING state across a Parcel. The name is
 * written first and the state follows as its enum ordinal.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** A scanner's state change as the EMDK service reports it. */
public class SvcStatusData implements Parcelable {
    public enum ScannerStates { IDLE, SCANNING }

    public String friendlyName;
    /**
     * Both constructors overwrite this IDLE default. The public one can set it to null, and
     * writeToParcel would then fail on ordinal().
     */
    public ScannerStates state = ScannerStates.IDLE;

    public SvcStatusData(String friendlyName, ScannerStates state) {
        this.friendlyName = friendlyName;
        this.state = state;
    }

    private SvcStatusData(Parcel in) {
        friendlyName = in.readString();
        // The ordinal maps back in place, IDLE as 0 and SCANNING as 1. Reordering ScannerStates
        // changes what the reader gets, and an int outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        state = ScannerStates.values()[in.readInt()];
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ScannerStates getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(friendlyName);
        out.writeInt(state.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcStatusData from a parcel. newArray gives a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcStatusData> CREATOR = new Parcelable.Creator<SvcStatusData>() {
        public SvcStatusData createFromParcel(Parcel in) {
            return new SvcStatusData(in);
        }

        public SvcStatusData[] newArray(int size) {
            return new SvcStatusData[size];
        }
    };
}
